package android.support.v4.b.a;

import android.graphics.drawable.Drawable;

/**
 * Drawable helpers.
 */
public class a_2
{
  /**
   * The drawable's layout direction: 0 left-to-right, 1 right-to-left.
   */
  public static int g(Drawable drawable)
  {
    return drawable.getLayoutDirection();
  }
}
