/*
 * Renders b_2 into fresh 24 by 24 bitmaps in Robolectric's native graphics mode, so real pixels
 * are drawn, and reads the shape back by counting pixels with non-zero alpha. draw() resets the
 * bounds, passes the progress to c and paints; painted and rowsDrawn then inspect the bitmap.
 * Styling calls change the shared drawable field, so later draws in the same test inherit them,
 * while JUnit builds a new instance, and so a new drawable, for each test method.
 */
package android.support.v7.c.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.LayoutDirection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Draws b_2 into 24 by 24 bitmaps with the default style: 2 thick, a gap of 3, bars of 18.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class b_2Test
{
  private final b_2 drawable = new b_2(RuntimeEnvironment.getApplication());
  
  private Bitmap draw(float progress)
  {
    // A new ARGB_8888 bitmap starts fully transparent, so any pixel with alpha above zero was
    // painted by this drawing alone.
    Bitmap bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
    drawable.setBounds(0, 0, 24, 24);
    drawable.c(progress);
    drawable.draw(new Canvas(bitmap));
    return bitmap;
  }
  
  /**
   * How many pixels are drawn on in the rectangle, right and bottom left out.
   */
  private static int painted(Bitmap bitmap, int left, int top, int right, int bottom)
  {
    int count = 0;
    // The bounds are half-open, so painted(b, x, y, x + 1, y + 1) tests exactly one pixel, which
    // rowsDrawn relies on.
    for (int x = left; x < right; x++)
    {
      for (int y = top; y < bottom; y++)
      {
        if (Color.alpha(bitmap.getPixel(x, y)) != 0)
        {
          count++;
        }
      }
    }
    return count;
  }
  
  /**
   * The rows drawn on in column x, e.g. "6 7 11 12".
   */
  private static String rowsDrawn(Bitmap bitmap, int x)
  {
    StringBuilder rows = new StringBuilder();
    for (int y = 0; y < bitmap.getHeight(); y++)
    {
      if (painted(bitmap, x, y, x + 1, y + 1) > 0)
      {
        rows.append(y).append(' ');
      }
    }
    return rows.toString().trim();
  }
  
  @Test
  public void sizeThicknessGapLengthAndColourComeFromTheStyle()
  {
    assertEquals(24, drawable.getIntrinsicWidth());
    assertEquals(24, drawable.getIntrinsicHeight());
    Bitmap bars = draw(0.0F);
    // Column 12 crosses all three bars, each 2 rows thick with 3 empty rows between them, giving
    // 6-7, 11-12 and 16-17.
    assertEquals("6 7 11 12 16 17", rowsDrawn(bars, 12));
    // Row 7 lies inside the top bar, so its count of painted pixels equals the bar length of 18.
    assertEquals(18, painted(bars, 0, 7, 24, 8));
    assertEquals(0xFF1565C0, bars.getPixel(12, 7));
  }
  
  @Test
  public void barsTurnIntoAnArrowThatPointsAgainstTheLayoutDirection()
  {
    Bitmap left = draw(1.0F);
    // At full progress the middle row holds 16 pixels, two fewer than a straight bar.
    assertEquals(16, painted(left, 0, 11, 24, 12));
    assertTrue(painted(left, 0, 0, 12, 10) > 0);
    assertEquals(0, painted(left, 14, 0, 24, 10));
    drawable.setLayoutDirection(LayoutDirection.RTL);
    Bitmap right = draw(1.0F);
    assertEquals(0, painted(right, 0, 0, 10, 10));
    assertTrue(painted(right, 12, 0, 24, 10) > 0);
  }
  
  /**
   * Half-way the bars have spun a quarter turn, their open end up; mirrored, it is down; without
   * the spin it lies to the right and the left corners stay empty.
   */
  @Test
  public void halfWayTheBarsSpinUnlessMirroredOrStopped()
  {
    Bitmap spun = draw(0.5F);
    assertTrue(painted(spun, 0, 0, 5, 7) > 0);
    assertEquals(0, painted(spun, 0, 17, 5, 24));
    drawable.b(true);
    Bitmap mirrored = draw(0.5F);
    assertEquals(0, painted(mirrored, 0, 0, 5, 7));
    assertTrue(painted(mirrored, 0, 17, 5, 24) > 0);
    drawable.a(false);
    Bitmap still = draw(0.5F);
    assertEquals(0, painted(still, 0, 0, 5, 7) + painted(still, 0, 17, 5, 24));
  }
  
  @Test
  public void restylingShowsInTheNextDrawing()
  {
    drawable.a(Color.RED);
    assertEquals(Color.RED, draw(0.0F).getPixel(12, 7));
    drawable.setColorFilter(new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN));
    // SRC_IN keeps the drawn alpha but takes the filter's colour, so the opaque bar pixel reads
    // pure green.
    assertEquals(Color.GREEN, draw(0.0F).getPixel(12, 7));
    drawable.setAlpha(0x80);
    assertEquals(0x80, Color.alpha(draw(0.0F).getPixel(12, 7)));
    drawable.a(4.0F);
    // The expected bands are 4 rows thick with 3 empty rows between them: 2-5, 9-12 and 16-19.
    assertEquals("2 3 4 5 9 10 11 12 16 17 18 19", rowsDrawn(draw(0.0F), 12));
    drawable.a(2.0F);
    drawable.b(5.0F);
    // The pairs 4-5, 11-12 and 18-19 are 2 rows thick with 5 empty rows between them.
    assertEquals("4 5 11 12 18 19", rowsDrawn(draw(0.0F), 12));
  }
}
