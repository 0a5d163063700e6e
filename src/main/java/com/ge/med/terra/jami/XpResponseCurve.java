package com.ge.med.terra.jami;

/**
 * Utility class to implement a response curve as used in interactive image tools.
 * <p>
 * It is positionned with x1, x2 x-values and mapped to k1 and k2 y-values.
 * The plateau is a line of constant response value given by a k1-multiplication.
 * The exponential reacts to the bas-up mouse movement.
 * <p>
 * Here is one example of response curve:
 *        ^
 *        | exp()
 *   k2 - __X__
 *        |  X
 *        |   X____________plateau of coef k1
 * <---|---|---|-------|--
 *    -x2 -x1  0      x1 x2
 *
 */
public class XpResponseCurve {

    /**
     * reference point beyond which the exp() takes over (in pixels).
     */
    protected double X1 = 100.0;
    /**
     * reference point where the exp() is at multiplication coef K2.
     */
    protected double X2 = 250.0;
    /**
     * multiplication coef of the linear plateau in the range <0.0, 1.0>.
     */
    protected double K1 = 0.2;
    /*
     * exponential coef. 
     */
    protected double K2 = 3.0;
    /*
     * exponential coef. 
     */
    protected double A;

    /**
     * Constructor of a response curve with given coefficients
     * @param x1 reference point beyond which the exp() takes over
     * @param x2 reference point where the exp() is at multiplication coef K2
     * @param k1 multiplication coef of the linear plateau in the range <0.0, 1.0>
     * @param k2 exponential coef a constant value.
     */
    public XpResponseCurve ( double x1, double x2, double k1, double k2)
    {
        X1 = x1; X2 = x2;
        K1 = k1; K2 = k2;
        init();
    }
    
    /**
     * Constructor with default coefficient values
     */
    public XpResponseCurve () {init();}

    private void init() {
        // A makes the exponential branch reach a factor of K2 when |delta| reaches X2. K2 must be
        // positive, and X2 must differ from X1. With the defaults, A = ln(3) / 150 ≈ 0.00732.
        A = Math.log( K2 ) / (X2 - X1);
    }

    /**
     * Response value based on current pixel position and a mouse move delta
     * @param x current pixel position
     * @param delta mouse move delta
     * @return response value
     */
    public double response ( double x, double delta) {
        // Negative positions are mirrored to positive values and the sign is restored at the end,
        // so the curve is odd-symmetric.
        int sgn = 1;
        if ( x < 0 ) {
            x = -x;
            delta = -delta;
            sgn = -1;
        }
        double result = x;
        // When |delta| ≤ X1 the change is linear, scaled by K1. For example, x=10 and delta=50
        // give floor(10 + 0.2*50) = 20.
        if ( ( delta <= X1 ) && ( delta >= 0 ) ) {
            // plateau: upward mouse move with moderate mouse velocity ( < X1 )
            result = Math.floor(x + K1 * delta);
        }
        // plateau: downward mouse move with moderate mouse velocity ( < X1 )
        else if ( (delta < 0) && (delta >= -X1) ) {
            // Rounding is toward x, so small negative steps do not overshoot. For example, x=10
            // and delta=-4 give ceil(9.2) = 10.
            result = Math.ceil( x + K1 * delta );
        }
        // exponential down: downward mouse move with fast mouse velocity ( > X1 )
        else if ( delta < -X1 ) {
            // The logarithm below needs x - K1*X1 > 0, so small values decrease linearly instead.
            if ( x <= K1 * X1 ) {
                // below X1 -> just decrease value
                result = Math.ceil( x + K1 * delta );
            }
            else {
                // above X1: exponential formula
                result = Math.floor( Math.exp(A * (delta + X1) + Math.log(x - K1 * X1)));
            }
        }
        // exponential up: upward mouse move with fast mouse velocity ( > X1 )
        else if ( delta > X1  ) {
            // At delta = X1 this is x + K1*X1, which matches the plateau end and keeps the curve
            // continuous. At delta = X2 the offset value is multiplied by K2.
            result = Math.ceil( Math.exp(A * (delta - X1) + Math.log(x + K1 * X1)) );
        }
        return sgn*result;
    }

}
