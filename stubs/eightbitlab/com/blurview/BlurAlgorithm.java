/* Stand-in for BlurView (not served by any registry): marks a blur algorithm; this stand-in never
 * blurs, so nothing is asked of it. */
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
