// Stand-in for softpro.naseemali's ShapedNavigationView (not served by any registry), written for
// this project: a design-library NavigationView whose outer (right) edge is cut to one of seven
// shapes, chosen with getSettings().setShapeType(int).
package softpro.naseemali;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.support.design.widget.NavigationView;
import android.util.AttributeSet;

public class ShapedNavigationView extends NavigationView {

    private static final int ARC_CONCAVE = 0;
    private static final int ARC_CONVEX = 1;
    private static final int ROUNDED_RECT = 2;
    private static final int WAVE = 3;
    private static final int BOTTOM_ROUND = 4;
    private static final int FULL_ROUND = 5;
    private static final int WAVES_INDEFINITE = 6;

    private final Settings settings = new Settings();
    private final Path path = new Path();
    private int shapeType = ARC_CONCAVE;

    public ShapedNavigationView(Context context) {
        this(context, null);
    }

    public ShapedNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapedNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        if (Build.VERSION.SDK_INT < 18) {
            // Hardware canvases clip to a path only from API 18.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    public Settings getSettings() {
        return settings;
    }

    public class Settings {
        /** 0 arcConcave, 1 arcConvex, 2 roundedRect, 3 wave, 4 bottom_round, 5 full_round, 6 waves_indefinite. */
        public void setShapeType(int type) {
            shapeType = type;
            buildPath(getWidth(), getHeight());
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        buildPath(w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        if (!path.isEmpty()) {
            canvas.clipPath(path);
        }
        super.draw(canvas);
        canvas.restoreToCount(save);
    }

    /** The view's area with its right edge cut to the shape; d is the depth of the cut. */
    private void buildPath(float w, float h) {
        path.reset();
        if (w <= 0 || h <= 0) {
            return;
        }
        float d = w * 0.15f;
        switch (shapeType) {
            case ARC_CONVEX:
                path.moveTo(0, 0);
                path.lineTo(w - d, 0);
                path.quadTo(w + d, h / 2, w - d, h);
                path.lineTo(0, h);
                break;
            case ROUNDED_RECT:
                path.addRoundRect(new RectF(0, 0, w, h), new float[]{0, 0, d, d, d, d, 0, 0}, Path.Direction.CW);
                break;
            case WAVE:
                path.moveTo(0, 0);
                path.lineTo(w - d, 0);
                path.quadTo(w - 2 * d, h / 4, w - d, h / 2);
                path.quadTo(w, h * 3 / 4, w - d, h);
                path.lineTo(0, h);
                break;
            case BOTTOM_ROUND:
                path.addRoundRect(new RectF(0, 0, w, h), new float[]{0, 0, 0, 0, w / 2, w / 2, 0, 0}, Path.Direction.CW);
                break;
            case FULL_ROUND:
                path.addRoundRect(new RectF(0, 0, w, h), new float[]{0, 0, w / 2, w / 2, w / 2, w / 2, 0, 0}, Path.Direction.CW);
                break;
            case WAVES_INDEFINITE:
                float step = d * 2;
                path.moveTo(0, 0);
                path.lineTo(w - d / 2, 0);
                boolean in = true;
                for (float y = 0; y < h; y += step) {
                    path.quadTo(in ? w - 3 * d / 2 : w + d / 2, y + step / 2, w - d / 2, Math.min(y + step, h));
                    in = !in;
                }
                path.lineTo(0, h);
                break;
            default:
                path.moveTo(0, 0);
                path.lineTo(w, 0);
                path.quadTo(w - 2 * d, h / 2, w, h);
                path.lineTo(0, h);
                break;
        }
        path.close();
    }
}
