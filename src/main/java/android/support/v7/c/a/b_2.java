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
 * Draws three bars that morph into an arrow. Field k is the blend fraction: 0 gives the bars and 1
 * gives the arrow.
 */
public class b_2
  extends Drawable
{
  private static final float b = (float)Math.toRadians(45.0D);
  private float c;
  private float e;
  private float f;
  private float d;
  private final int i_2;
  private int m = 2;
  private boolean j_2;
  private final Paint a;
  private final Path h;
  private float k;
  private boolean g;
  private float l;
  
  public b_2(Context context)
  {
    a = new Paint();
    h = new Path();
    a.setStyle(Paint.Style.STROKE);
    a.setStrokeJoin(Paint.Join.MITER);
    a.setStrokeCap(Paint.Cap.BUTT);
    a.setAntiAlias(true);
    // The attributes must be recycled after reading, which is done at the end of the constructor.
    TypedArray attributes = context.getTheme().obtainStyledAttributes(null, R.styleable.DrawerArrowToggle, R.attr.drawerArrowStyle, R.style.Base_Widget_AppCompat_DrawerArrowToggle);
    a(attributes.getColor(R.styleable.DrawerArrowToggle_color, 0));
    a(attributes.getDimension(R.styleable.DrawerArrowToggle_thickness, 0.0F));
    a(attributes.getBoolean(R.styleable.DrawerArrowToggle_spinBars, true));
    b(Math.round(attributes.getDimension(R.styleable.DrawerArrowToggle_gapBetweenBars, 0.0F)));
    i_2 = attributes.getDimensionPixelSize(R.styleable.DrawerArrowToggle_drawableSize, 0);
    d = Math.round(attributes.getDimension(R.styleable.DrawerArrowToggle_barLength, 0.0F));
    c = Math.round(attributes.getDimension(R.styleable.DrawerArrowToggle_arrowHeadLength, 0.0F));
    e = attributes.getDimension(R.styleable.DrawerArrowToggle_arrowShaftLength, 0.0F);
    attributes.recycle();
  }
  
  /**
   * Linear interpolation, e.g. a(10, 20, 0.25) gives 12.5.
   */
  private static float a(float from, float to, float fraction)
  {
    return from + (to - from) * fraction;
  }
  
  public void draw(Canvas canvas)
  {
    Rect bounds = getBounds();
    boolean flipToPointRight;
    // Modes 0 and 1 fix the direction. Mode 3 and the default test the same value against 0 and 1,
    // so they are mirror images.
    switch (m)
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
    // Diagonal of a square with side c, so c = 10 gives about 14.14.
    float arrowHeadDiagonal = (float)Math.sqrt(c * c * 2.0F);
    float arrowHeadLength = a(d, arrowHeadDiagonal, k);
    float shaftLength = a(d, e, k);
    float shaftInset = Math.round(a(0.0F, l, k));
    float arrowAngle = a(0.0F, b, k);
    float canvasRotation = a(flipToPointRight ? 0.0F : -180.0F, flipToPointRight ? 180.0F : 0.0F, k);
    float arrowDx = Math.round(Math.cos(arrowAngle) * arrowHeadLength);
    float arrowDy = Math.round(arrowHeadLength * Math.sin(arrowAngle));
    h.rewind();
    // The head lines start f plus the stroke width above and below the shaft, and end at -l at
    // full progress.
    float arrowY = a(f + a.getStrokeWidth(), -l, k);
    float shaftLeft = -shaftLength / 2.0F;
    h.moveTo(shaftLeft + shaftInset, 0.0F);
    h.rLineTo(shaftLength - shaftInset * 2.0F, 0.0F);
    h.moveTo(shaftLeft, arrowY);
    h.rLineTo(arrowDx, arrowDy);
    h.moveTo(shaftLeft, -arrowY);
    h.rLineTo(arrowDx, -arrowDy);
    h.close();
    canvas.save();
    // Example: height 24, stroke 2 and gap 3 give (24 - 6 - 6) / 4 * 2 = 6, plus 6, so centerY is
    // 12.
    float strokeWidth = a.getStrokeWidth();
    // keep the bars' vertical center on an even pixel offset
    float centerY = (int)(bounds.height() - 3.0F * strokeWidth - f * 2.0F) / 4 * 2 + (strokeWidth * 1.5F + f);
    canvas.translate(bounds.centerX(), centerY);
    // Without spinning, the only rotation is the static 180° flip.
    if (g) {
      // The rotation is negated when exactly one of j_2 and flipToPointRight is set.
      canvas.rotate(canvasRotation * (j_2 ^ flipToPointRight ? -1 : 1));
    } else if (flipToPointRight) {
      canvas.rotate(180.0F);
    }
    canvas.drawPath(h, a);
    canvas.restore();
  }
  
  public int getIntrinsicHeight()
  {
    return i_2;
  }
  
  public int getIntrinsicWidth()
  {
    return i_2;
  }
  
  public int getOpacity()
  {
    // Translucent, because stroke edges are antialiased and the alpha can change.
    return PixelFormat.TRANSLUCENT;
  }
  
  public void setAlpha(int alpha)
  {
    if (alpha != a.getAlpha())
    {
      a.setAlpha(alpha);
      invalidateSelf();
    }
  }
  
  public void a(int color)
  {
    if (color != a.getColor())
    {
      a.setColor(color);
      invalidateSelf();
    }
  }
  
  public void setColorFilter(ColorFilter colorFilter)
  {
    a.setColorFilter(colorFilter);
    invalidateSelf();
  }
  
  public void b(boolean value)
  {
    if (j_2 != value)
    {
      j_2 = value;
      invalidateSelf();
    }
  }
  
  public void b(float gap)
  {
    if (gap != f)
    {
      f = gap;
      invalidateSelf();
    }
  }
  
  public void c(float value)
  {
    if (k != value)
    {
      k = value;
      invalidateSelf();
    }
  }
  
  public void a(boolean value)
  {
    if (g != value)
    {
      g = value;
      invalidateSelf();
    }
  }
  
  public void a(float thickness)
  {
    if (a.getStrokeWidth() != thickness)
    {
      a.setStrokeWidth(thickness);
      // Half the stroke width times cos 45°, so thickness 4 gives about 1.41. It insets the shaft
      // ends and places the head lines at full progress.
      l = ((float)((thickness / 2.0F) * Math.cos(b)));
      invalidateSelf();
    }
  }
}
