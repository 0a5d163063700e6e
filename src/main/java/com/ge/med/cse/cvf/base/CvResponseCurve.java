package com.ge.med.cse.cvf.base;

import com.ge.med.terra.jami.XpResponseCurve;

/**
 * Added to customize response for Pan/Zoom relative delta calculations
 * 
 */
public class CvResponseCurve extends XpResponseCurve {

    public CvResponseCurve(double _x1, double _x2, double _k1, double _k2) {
        super(_x1, _x2, _k1, _k2);
    }

    public CvResponseCurve() {
    	super();
	}

    /**
     * Response curve.
     * 
     * @param x
     *            the current scroll position
     * @param delta
     *            the mouse delta since the last call to response
     * @return the response which is used as the new scroll poisiton.
     */
    public double response(double x, double delta) {
        int sgn = 1;
        double y;
        // Get rid of negative scroll positions
        if (x < 0.0) {
            x = -x;
            delta = -delta;
            sgn = -1;
        }

        y = x; // default to no change
        // Deltas within plus or minus X1 move the position linearly with slope K1.
        if (delta <= X1 && delta >= 0.0) {
            // within x1
            y = x + K1 * delta;
        }

        else if (delta < 0.0 && delta >= -X1) {
            // within -x1
            y = x + K1 * delta;
        }

        else if (delta < -X1) {
            // smaller than -x1
            if (x <= K1 * X1)
                y = x + K1 * delta;
            else {
                // Beyond -X1 the change becomes exponential; x is at least K1*X1 here, so the
                // logarithm argument is positive except at x equal to K1*X1, where it is zero.
                y = Math.exp(A * (delta + X1) + Math.log(x - K1 * X1));
            }
        }

        else if (delta > X1) {
            // greater than x1
            y = Math.exp(A * (delta - X1) + Math.log(x + K1 * X1));

        } // end if

        // Adjust for negative scroll positions
        return sgn * y;
    }
}
