/*
 * Abstract indicator base that passes null, null and 0 to AbstractDotsIndicator's constructor.
 */
package app.view.dots;

public abstract class BaseDotsIndicator extends AbstractDotsIndicator {
    public static final int defaultPosition = 0;

    protected BaseDotsIndicator() {
        super(null, null, 0);
    }
}
