/*
 * Gson builds the nested UserInfo and ServerInfo objects from the login JSON, and a caller checks
 * getUserInfo().getAuth() to see whether the credentials were accepted before it uses anything
 * else. If user_info or server_info is missing from the response, the matching getter returns
 * null, so callers must check for it before chaining calls. Apart from auth, every value is kept
 * as the text the server sent, counts and times included.
 */
package com.quavolia.liveplaysmartersplayers.modelClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The plain player_api.php login response: {"user_info": {...}, "server_info": {...}}. Gson fills
 * the fields; the app only reads them.
 */
public class UserAuthModelClass {

    @SerializedName("user_info")
    @Expose
    private UserInfo userInfo;

    @SerializedName("server_info")
    @Expose
    private ServerInfo serverInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    public static class UserInfo {

        /**
         * 1 when the username and password are accepted. A missing key reads as 0.
         */
        @SerializedName("auth")
        @Expose
        private int auth;

        /**
         * status is the server's account state text, kept unchanged.
         */
        @SerializedName("status")
        @Expose
        private String status;

        @SerializedName("username")
        @Expose
        private String username;

        @SerializedName("password")
        @Expose
        private String password;

        /**
         * Connection counts arrive as strings. UtilClass.parseIntMinusOne turns text it cannot
         * parse into -1 and parseIntZero turns it into 0, so pick the one whose fallback suits the
         * check.
         */
        @SerializedName("max_connections")
        @Expose
        private String maxConnections;

        @SerializedName("active_cons")
        @Expose
        private String activeCons;

        /**
         * Expiry time in epoch seconds, or null for an account that does not expire.
         */
        @SerializedName("exp_date")
        @Expose
        private String expDate;

        /**
         * isTrial is text as well, so compare it as a string, not as a boolean.
         */
        @SerializedName("is_trial")
        @Expose
        private String isTrial;

        @SerializedName("created_at")
        @Expose
        private String createdAt;

        public int getAuth() {
            return auth;
        }

        public String getStatus() {
            return status;
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }

        public String getMaxConnections() {
            return maxConnections;
        }

        public String getActiveCons() {
            return activeCons;
        }

        public String getExpDate() {
            return expDate;
        }

        public String getIsTrial() {
            return isTrial;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }

    public static class ServerInfo {

        /**
         * url and port come separately, and joining them with serverProtocol into a base URL is
         * left to the caller.
         */
        @SerializedName("url")
        @Expose
        private String url;

        @SerializedName("port")
        @Expose
        private String port;

        @SerializedName("server_protocol")
        @Expose
        private String serverProtocol;

        public String getUrl() {
            return url;
        }

        public String getPort() {
            return port;
        }

        public String getServerProtocol() {
            return serverProtocol;
        }
    }
}
