/*
 * Draws the chart in onDraw from two lists that setData copies in. The row count is the larger of
 * the level count and the highest point coordinate. The plot area is inset by the widest level
 * label on the left and by a line of day labels at the bottom, and rowY maps each coordinate to
 * the middle of its row. Grid lines and level labels come first, then the line through all points,
 * then the dots over it. Height is 180dp plus padding unless the parent sets another.
 */
package com.lannovia.siyi_android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.lannovia.siyi_android.model.bean.checkin.XGraphInfo;
import com.lannovia.siyi_android.model.bean.checkin.YGraphInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart of a month on the reading report: one point per day (x axis, labelled with the day)
 * at its level's coordinate (y axis, one row per level, labelled with the level's name, 1 at the
 * bottom). Points of type 0 (no matching level) are drawn grey.
 */
public class PolylineView extends View {

    private static final int COLOR_LINE = 0xFF5364E6;
    private static final int COLOR_EMPTY = 0xFFC4C9D6;
    private static final int COLOR_GRID = 0xFFEBEEF3;
    private static final int COLOR_TEXT = 0xFF97A4C7;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Pixels per dp; every size in this class is given in dp and multiplied by it.
     */
    private final float density;
    /**
     * Owned copies: setData replaces their contents, so later changes to the caller's lists do not
     * reach the chart until setData runs again.
     */
    private final List<XGraphInfo> points = new ArrayList<>();
    private final List<YGraphInfo> levels = new ArrayList<>();

    public PolylineView(Context context) {
        this(context, null);
    }

    public PolylineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        linePaint.setColor(COLOR_LINE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        gridPaint.setColor(COLOR_GRID);
        gridPaint.setStrokeWidth(density);
        textPaint.setColor(COLOR_TEXT);
        textPaint.setTextSize(10 * density);
    }

    /**
     * Replaces what the chart shows; empty lists clear it.
     */
    public void setData(List<XGraphInfo> points, List<YGraphInfo> levels) {
        this.points.clear();
        this.points.addAll(points);
        this.levels.clear();
        this.levels.addAll(levels);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize trims this if the parent allows less, or takes the parent's height if it is
        // exact.
        int height = (int) (180 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Points can sit above the highest level, so the rows grow to fit them: 3 levels and a
        // point at coordinate 5 give 5 rows.
        int rows = levels.size();
        for (XGraphInfo point : points) {
            rows = Math.max(rows, point.getCoordinate());
        }
        // Nothing at all is drawn with no levels and no point above 0.
        if (rows == 0) {
            return;
        }
        float labelWidth = 0;
        for (YGraphInfo level : levels) {
            if (level.getName() != null) {
                labelWidth = Math.max(labelWidth, textPaint.measureText(level.getName()));
            }
        }
        float left = getPaddingLeft() + labelWidth + 8 * density;
        float right = getWidth() - getPaddingRight() - 8 * density;
        float top = getPaddingTop() + 8 * density;
        // Room is left under the plot for one line of day labels.
        float bottom = getHeight() - getPaddingBottom() - textPaint.getTextSize() - 8 * density;
        // For example, 200px of plot height over 4 rows gives 50px rows.
        float rowHeight = (bottom - top) / rows;

        // One grid line and label per level, coordinate 1 at the bottom.
        for (int row = 1; row <= rows; row++) {
            float y = rowY(row, bottom, rowHeight);
            canvas.drawLine(left, y, right, y, gridPaint);
        }
        for (YGraphInfo level : levels) {
            if (level.getName() != null && level.getCoordinate() > 0) {
                float y = rowY(level.getCoordinate(), bottom, rowHeight);
                // Moving the baseline down by a third of the text size roughly centres the label
                // on its grid line.
                canvas.drawText(level.getName(), getPaddingLeft(), y + textPaint.getTextSize() / 3, textPaint);
            }
        }
        if (points.isEmpty()) {
            return;
        }

        // Points are spread evenly from the left edge to the right edge; a single point has no
        // step and is centred instead.
        float step = points.size() > 1 ? (right - left) / (points.size() - 1) : 0;
        // About six day labels fit under the chart, always including the first and the last day.
        int labelEvery = Math.max(1, (int) Math.ceil(points.size() / 6.0));
        path.reset();
        for (int i = 0; i < points.size(); i++) {
            XGraphInfo point = points.get(i);
            float x = points.size() > 1 ? left + i * step : (left + right) / 2;
            // Coordinates of 0 or below are drawn on the bottom row.
            float y = rowY(Math.max(1, point.getCoordinate()), bottom, rowHeight);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            if ((i % labelEvery == 0 || i == points.size() - 1) && point.getDay() != null) {
                float textWidth = textPaint.measureText(point.getDay());
                // Day labels sit just above the bottom padding, centred on their point.
                canvas.drawText(point.getDay(), x - textWidth / 2, getHeight() - getPaddingBottom() - 2 * density, textPaint);
            }
        }
        canvas.drawPath(path, linePaint);
        // A second pass paints the dots over the finished line instead of under it.
        for (int i = 0; i < points.size(); i++) {
            XGraphInfo point = points.get(i);
            float x = points.size() > 1 ? left + i * step : (left + right) / 2;
            float y = rowY(Math.max(1, point.getCoordinate()), bottom, rowHeight);
            pointPaint.setColor(point.getType() == 0 ? COLOR_EMPTY : COLOR_LINE);
            canvas.drawCircle(x, y, 3 * density, pointPaint);
        }
    }

    /**
     * Centres a coordinate within its row counted from the bottom: with bottom 300 and 50px rows,
     * coordinate 1 sits at 275 and coordinate 4 at 125.
     */
    private static float rowY(int coordinate, float bottom, float rowHeight) {
        return bottom - (coordinate - 0.5f) * rowHeight;
    }
}
