package customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws one filled circle with its centre at (x, y) in pixels.
 */
public class CircleView extends View {

    private final int x;
    private final int y;
    private final int radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleView(int x, int y, int radius, Context context) {
        super(context);
        this.x = x;
        this.y = y;
        this.radius = radius;
        paint.setColor(Color.GREEN);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(x, y, radius, paint);
    }
}
