package android.support.v7.c.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.LayoutDirection;
import app.usage.R;

/**
 * Draws three bars that morph into an arrow. Field progress is the blend fraction: 0 gives the bars
 * and 1 gives the arrow.
 */
public class b_2
  extends Drawable
{
  private static final float ARROW_HEAD_ANGLE = (float)Math.toRadians(45.0D);
  private float arrowHeadLength;
  private float arrowShaftLength;
  private float barGap;
  private float barLength;
  private final int size;
  private int direction = 2;
  private boolean mirrored;
  private final Paint paint;
  private final Path path;
  private float progress;
  private boolean spin;
  private float strokeInset;
  
  public b_2(Context context)
  {
    paint = new Paint();
    path = new Path();
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeJoin(Paint.Join.MITER);
    paint.setStrokeCap(Paint.Cap.BUTT);
    paint.setAntiAlias(true);
    // The attributes must be recycled after reading, which is done at the end of the constructor.
    TypedArray attributes = context.getTheme().obtainStyledAttributes(null, R.styleable.DrawerArrowToggle, R.attr.drawerArrowStyle, R.style.Base_Widget_AppCompat_DrawerArrowToggle);
    a(attributes.getColor(R.styleable.DrawerArrowToggle_color, 0));
    a(attributes.getDimension(R.styleable.DrawerArrowToggle_thickness, 0.0F));
    a(attributes.getBoolean(R.styleable.DrawerArrowToggle_spinBars, true));
    b(Math.round(attributes.getDimension(R.styleable.DrawerArrowToggle_gapBetweenBars, 0.0F)));
    size = attributes.getDimensionPixelSize(R.styleable.DrawerArrowToggle_drawableSize, 0);
    barLength = Math.round(attributes.getDimension(R.styleable.DrawerArrowToggle_barLength, 0.0F));
    arrowHeadLength = Math.round(attributes.getDimension(R.styleable.DrawerArrowToggle_arrowHeadLength, 0.0F));
    arrowShaftLength = attributes.getDimension(R.styleable.DrawerArrowToggle_arrowShaftLength, 0.0F);
    attributes.recycle();
  }
  
  /**
   * Linear interpolation, e.g. lerp(10, 20, 0.25) gives 12.5.
   */
  private static float lerp(float from, float to, float fraction)
  {
    return from + (to - from) * fraction;
  }
  
  public void draw(Canvas canvas)
  {
    Rect bounds = getBounds();
    boolean flipToPointRight;
    // Modes 0 and 1 fix the direction. Mode 3 and the default test the layout direction against LTR
    // and RTL, so they are mirror images.
    switch (direction)
    {
    case 0: 
      flipToPointRight = false;
      break;
    case 1: 
      flipToPointRight = true;
      break;
    case 3: 
      flipToPointRight = getLayoutDirection() == LayoutDirection.LTR;
      break;
    default: 
      flipToPointRight = getLayoutDirection() == LayoutDirection.RTL;
      break;
    }
    // Diagonal of a square with side arrowHeadLength, so 10 gives about 14.14.
    float arrowHeadDiagonal = (float)Math.sqrt(arrowHeadLength * arrowHeadLength * 2.0F);
    float headLength = lerp(barLength, arrowHeadDiagonal, progress);
    float shaftLength = lerp(barLength, arrowShaftLength, progress);
    float shaftInset = Math.round(lerp(0.0F, strokeInset, progress));
    float arrowAngle = lerp(0.0F, ARROW_HEAD_ANGLE, progress);
    float canvasRotation = lerp(flipToPointRight ? 0.0F : -180.0F, flipToPointRight ? 180.0F : 0.0F, progress);
    float arrowDx = Math.round(Math.cos(arrowAngle) * headLength);
    float arrowDy = Math.round(headLength * Math.sin(arrowAngle));
    path.rewind();
    // The head lines start barGap plus the stroke width above and below the shaft, and end at
    // -strokeInset at full progress.
    float arrowY = lerp(barGap + paint.getStrokeWidth(), -strokeInset, progress);
    float shaftLeft = -shaftLength / 2.0F;
    path.moveTo(shaftLeft + shaftInset, 0.0F);
    path.rLineTo(shaftLength - shaftInset * 2.0F, 0.0F);
    path.moveTo(shaftLeft, arrowY);
    path.rLineTo(arrowDx, arrowDy);
    path.moveTo(shaftLeft, -arrowY);
    path.rLineTo(arrowDx, -arrowDy);
    path.close();
    canvas.save();
    // Example: height 24, stroke 2 and gap 3 give (24 - 6 - 6) / 4 * 2 = 6, plus 6, so centerY is
    // 12.
    float strokeWidth = paint.getStrokeWidth();
    // keep the bars' vertical center on an even pixel offset
    float centerY = (int)(bounds.height() - 3.0F * strokeWidth - barGap * 2.0F) / 4 * 2 + (strokeWidth * 1.5F + barGap);
    canvas.translate(bounds.centerX(), centerY);
    // Without spinning, the only rotation is the static 180° flip.
    if (spin) {
      // The rotation is negated when exactly one of mirrored and flipToPointRight is set.
      canvas.rotate(canvasRotation * (mirrored ^ flipToPointRight ? -1 : 1));
    } else if (flipToPointRight) {
      canvas.rotate(180.0F);
    }
    canvas.drawPath(path, paint);
    canvas.restore();
  }
  
  public int getIntrinsicHeight()
  {
    return size;
  }
  
  public int getIntrinsicWidth()
  {
    return size;
  }
  
  public int getOpacity()
  {
    // Translucent, because stroke edges are antialiased and the alpha can change.
    return PixelFormat.TRANSLUCENT;
  }
  
  public void setAlpha(int alpha)
  {
    if (alpha != paint.getAlpha())
    {
      paint.setAlpha(alpha);
      invalidateSelf();
    }
  }
  
  public void a(int color)
  {
    if (color != paint.getColor())
    {
      paint.setColor(color);
      invalidateSelf();
    }
  }
  
  public void setColorFilter(ColorFilter colorFilter)
  {
    paint.setColorFilter(colorFilter);
    invalidateSelf();
  }
  
  public void b(boolean value)
  {
    if (mirrored != value)
    {
      mirrored = value;
      invalidateSelf();
    }
  }
  
  public void b(float gap)
  {
    if (gap != barGap)
    {
      barGap = gap;
      invalidateSelf();
    }
  }
  
  public void c(float value)
  {
    if (progress != value)
    {
      progress = value;
      invalidateSelf();
    }
  }
  
  public void a(boolean value)
  {
    if (spin != value)
    {
      spin = value;
      invalidateSelf();
    }
  }
  
  public void a(float thickness)
  {
    if (paint.getStrokeWidth() != thickness)
    {
      paint.setStrokeWidth(thickness);
      // Half the stroke width times cos 45°, so thickness 4 gives about 1.41. It insets the shaft
      // ends and places the head lines at full progress.
      strokeInset = ((float)((thickness / 2.0F) * Math.cos(ARROW_HEAD_ANGLE)));
      invalidateSelf();
    }
  }
}
