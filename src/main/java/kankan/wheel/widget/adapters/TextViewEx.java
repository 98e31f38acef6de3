/*
 * TextView that draws a black horizontal line across its full width, five pixels from the top,
 * before the normal text drawing, so the text paints over it.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.TextView;

public class TextViewEx extends TextView {
	
	private Paint mTextPaint;
    private String mText;
    private int mAscent;

	private void initTextViewOutline() {
		mTextPaint = new Paint();
		mTextPaint.setAntiAlias(true);
		mTextPaint.setTextSize(16);
		mTextPaint.setColor(0xFF000000);
		mTextPaint.setStyle(Paint.Style.FILL);
		path = new Path();
	}
    
    public TextViewEx(Context context) {
		super(context);
		initTextViewOutline();
	}

	@Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Keeps a String copy of the text; text must be non-null here.
        mText = text.toString();
    }
    Path path;
    @Override
    protected void onDraw(Canvas canvas) {
    	canvas.drawLine(0, 5, canvas.getWidth(), 5, mTextPaint);
    	super.onDraw(canvas);
    }
}
