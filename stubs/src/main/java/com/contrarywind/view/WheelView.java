/*
 * Stand-in for WheelView (com.contrarywind:wheelview), which no registry serves: a column of items from
 * a WheelAdapter with the selected one in the middle between two divider lines. Dragging turns the
 * wheel and a tap on a row above or below the middle turns it to that row; when it settles the
 * OnItemSelectedListener is told the index. setCurrentItem moves it without telling the listener.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.Locale;

public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int touchSlop;
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private boolean cyclic = true;
    private float textSize;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private float lineSpacingMultiplier = 1.6f;
    private int itemsVisible = 7;
    private String label;
    private boolean centerLabel = true;
    private boolean isOptions;
    private int textXOffset;
    private boolean alphaGradient;
    /** How far the wheel is turned past currentItem while a finger drags it, in pixels. */
    private float offset;
    private float downY;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textSize = 20 * density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int count = itemCount();
        if (count == 0) {
            return 0;
        }
        return Math.max(0, Math.min(currentItem, count - 1));
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** In dp, as the library takes it. */
    public void setTextSize(float size) {
        if (size > 0) {
            textSize = size * density;
            requestLayout();
            invalidate();
        }
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier > 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
            invalidate();
        }
    }

    /** An even count shows one row more, so that the selected row stays in the middle. */
    public void setItemsVisibleCount(int visibleCount) {
        itemsVisible = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        requestLayout();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** True: the label is drawn once, beside the middle row; false: after every row's text. */
    public void isCenterLabel(boolean isCenterLabel) {
        centerLabel = isCenterLabel;
        invalidate();
    }

    /** An options column draws its label only beside the middle row. */
    public void setIsOptions(boolean options) {
        isOptions = options;
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    public void setTypeface(Typeface font) {
        paint.setTypeface(font);
        invalidate();
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return textSize * lineSpacingMultiplier;
    }

    /** The text of the row at index, or null past the ends of a wheel that does not wrap around. */
    private String textAt(int index) {
        int count = itemCount();
        if (count == 0) {
            return null;
        }
        if (cyclic) {
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            return null;
        }
        Object item = adapter.getItem(index);
        if (item instanceof Integer) {
            return String.format(Locale.getDefault(), "%02d", (Integer) item);
        }
        return String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSize);
        float widest = 0;
        for (int i = 0; i < itemCount(); i++) {
            widest = Math.max(widest, paint.measureText(textAt(i) + (label == null ? "" : label)));
        }
        int width = (int) widest + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * itemsVisible) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Rows are drawn flat and all at one size, whereas the library draws them bent as on a drum,
     * shrinking toward the top and bottom.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerX = getWidth() / 2f + textXOffset;
        float centerY = getHeight() / 2f;
        paint.setTextSize(textSize);

        paint.setColor(dividerColor);
        if (dividerType == DividerType.CIRCLE) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(getWidth() / 2f, centerY, itemHeight / 2, paint);
            paint.setStyle(Paint.Style.FILL);
        } else {
            float half = dividerType == DividerType.WRAP ? paint.measureText(String.valueOf(textAt(getCurrentItem()))) / 2 + 4 * density
                    : getWidth() / 2f;
            canvas.drawLine(getWidth() / 2f - half, centerY - itemHeight / 2, getWidth() / 2f + half, centerY - itemHeight / 2, paint);
            canvas.drawLine(getWidth() / 2f - half, centerY + itemHeight / 2, getWidth() / 2f + half, centerY + itemHeight / 2, paint);
        }

        int turned = (int) Math.floor(offset / itemHeight);
        float rest = offset - turned * itemHeight;
        int half = itemsVisible / 2 + 1;
        for (int k = -half; k <= half; k++) {
            String text = textAt(currentItem + turned + k);
            if (text == null) {
                continue;
            }
            float rowCenter = centerY + k * itemHeight - rest;
            boolean middle = Math.abs(rowCenter - centerY) < itemHeight / 2;
            if (!TextUtils.isEmpty(label) && !centerLabel && !isOptions) {
                text = text + label;
            }
            paint.setColor(middle ? textColorCenter : textColorOut);
            if (alphaGradient && !middle) {
                paint.setAlpha((int) (255 * Math.max(0f, 1f - Math.abs(rowCenter - centerY) / (half * itemHeight))));
            }
            float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, centerX, baseline, paint);
            if (middle && !TextUtils.isEmpty(label) && (centerLabel || isOptions)) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, centerX + paint.measureText(text) / 2 + 2 * density, baseline, paint);
                paint.setTextAlign(Paint.Align.CENTER);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0) {
            return super.onTouchEvent(event);
        }
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                downY = event.getY();
                lastY = downY;
                break;
            // The wheel turns only while the finger moves, whereas the library also flings it on
            // with the speed the finger had when lifted.
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                lastY = event.getY();
                if (!cyclic) {
                    offset = Math.max(-currentItem * itemHeight,
                            Math.min(offset, (itemCount() - 1 - currentItem) * itemHeight));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int steps;
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                } else {
                    steps = Math.round(offset / itemHeight);
                }
                settle(currentItem + steps);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Jumps straight to the row and tells the listener at once, whereas the library slides the
     * wheel to the row first and tells the listener afterwards.
     */
    private void settle(int index) {
        int count = itemCount();
        index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        currentItem = index;
        offset = 0;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(index);
        }
    }
}
