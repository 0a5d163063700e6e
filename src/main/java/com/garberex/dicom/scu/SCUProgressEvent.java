/*
 * Describes one SCU progress notification: a step code naming the network action, a phase code
 * marking its start or end, and an optional payload object. Step and phase are plain ints that the
 * constructors never check. getMessage turns them into readable text, and toString wraps that text
 * for logging.
 */
package com.garberex.dicom.scu;

public class SCUProgressEvent {

    // Steps
    public static final int OPEN_SOCKET = 1;
    /**
     * The step codes run from 1 to 19 with no value used twice, which the switch in getMessage
     * needs because duplicate case labels would not compile. The unsuffixed names below are
     * aliases, not extra steps.
     */
    public static final int ASSOCIATE_REQUEST = 2;
    public static final int ASSOCIATE_RESPONSE = 3;
    /**
     * These take 6 and 7 because 4 and 5 belong to C-ECHO below. The numbers only identify steps
     * and do not give their order.
     */
    public static final int ASSOCIATE_RELEASE_REQUEST = 6;
    public static final int ASSOCIATE_RELEASE_RESPONSE = 7;
    public static final int CLOSE_SOCKET = 8;

    /**
     * The qualified name lets this refer to a constant declared on the next line. Because
     * C_ECHO_REQUEST_SEND is a compile-time constant, the alias holds 4, not the default 0.
     */
    public static final int C_ECHO_REQUEST = SCUProgressEvent.C_ECHO_REQUEST_SEND;
    public static final int C_ECHO_REQUEST_SEND = 4;
    public static final int C_ECHO_RESPONSE = SCUProgressEvent.C_ECHO_RESPONSE_RECEIVE;
    public static final int C_ECHO_RESPONSE_RECEIVE = 5;

    /**
     * The same alias pattern gives C_STORE_REQUEST the value 9 and C_STORE_RESPONSE the value 10,
     * both for the sending side.
     */
    public static final int C_STORE_REQUEST = SCUProgressEvent.C_STORE_REQUEST_SEND;
    public static final int C_STORE_REQUEST_SEND = 9;
    /**
     * The receive-side codes come after the C-GET codes and run in reverse: 19 for the request and
     * 18 for the response.
     */
    public static final int C_STORE_REQUEST_RECEIVE = 19;
    public static final int C_STORE_RESPONSE = SCUProgressEvent.C_STORE_RESPONSE_SEND;
    public static final int C_STORE_RESPONSE_SEND = 10;
    public static final int C_STORE_RESPONSE_RECEIVE = 18;

    public static final int C_FIND_REQUEST = SCUProgressEvent.C_FIND_REQUEST_SEND;
    public static final int C_FIND_REQUEST_SEND = 11;
    public static final int C_FIND_RESPONSE = SCUProgressEvent.C_FIND_RESPONSE_RECEIVE;
    public static final int C_FIND_RESPONSE_RECEIVE = 12;

    /**
     * C-CANCEL has only a send code, 13, and no response step.
     */
    public static final int C_CANCEL_REQUEST = SCUProgressEvent.C_CANCEL_REQUEST_SEND;
    public static final int C_CANCEL_REQUEST_SEND = 13;

    public static final int C_MOVE_REQUEST = SCUProgressEvent.C_MOVE_REQUEST_SEND;
    public static final int C_MOVE_REQUEST_SEND = 14;
    public static final int C_MOVE_RESPONSE = SCUProgressEvent.C_MOVE_RESPONSE_RECEIVE;
    public static final int C_MOVE_RESPONSE_RECEIVE = 15;

    public static final int C_GET_REQUEST = SCUProgressEvent.C_GET_REQUEST_SEND;
    public static final int C_GET_REQUEST_SEND = 16;
    public static final int C_GET_RESPONSE = SCUProgressEvent.C_GET_RESPONSE_RECEIVE;
    public static final int C_GET_RESPONSE_RECEIVE = 17;

    // Phases
    public static final int START = 1;
    /**
     * getMessage tests only for START, so END and any other value, such as 0, both print as END.
     */
    public static final int END = 2;
    private int step;
    private int phase;
    /**
     * Payload whose type depends on the step. It is null when the two-argument constructor is
     * used.
     */
    private Object object;

    /**
     * constructor
     * @param _step step
     * @param _phase phase
     */
    public SCUProgressEvent(int _step, int _phase) {
        this(_step, _phase, null);
    }

    /**
     * constructor. The object is of a type depending on the project and the current step.
     *
     * @param _step step
     * @param _phase phase
     * @param _object object
     */
    public SCUProgressEvent(int _step, int _phase, Object _object) {
        step = _step;
        phase = _phase;
        object = _object;
    }

    /**
     * @return int step
     *
     */
    public int getStep() {
        return step;
    }

    /**
     * @return int phase
     *
     */
    public int getPhase() {
        return phase;
    }

    /**
     * @return Object the object related to the current step.
     */
    public Object getObject() {
        return object;
    }

    /**
     * @return String Start or End + Description of step
     *
     */
    public String getMessage() {
        String msg;

        // Any phase other than START takes this branch, so phase 7 also yields the END prefix.
        if (phase == START) {
            msg = "START ";
        } else {
            msg = "END ";
        }
        // The cases use the send codes or their aliases, so C_STORE_REQUEST matches 9. For
        // example, step 16 with phase 1 gives START C-GET REQUEST SEND.
        switch (step) {
            case OPEN_SOCKET:
                msg += "OPEN SOCKET";
                break;
            case ASSOCIATE_REQUEST:
                msg += "ASSOCIATE REQUEST";
                break;
            case ASSOCIATE_RESPONSE:
                msg += "ASSOCIATE RESPONSE";
                break;
            case ASSOCIATE_RELEASE_REQUEST:
                msg += "ASSOCIATE RELEASE REQUEST";
                break;
            case ASSOCIATE_RELEASE_RESPONSE:
                msg += "ASSOCIATE RELEASE RESPONSE";
                break;
            case CLOSE_SOCKET:
                msg += "CLOSE SOCKET";
                break;
            case C_ECHO_REQUEST_SEND:
                msg += "C-ECHO REQUEST SEND";
                break;
            case C_ECHO_RESPONSE_RECEIVE:
                msg += "C-ECHO RESPONSE RECEIVE";
                break;
            case C_STORE_REQUEST:
                msg += "C-STORE REQUEST SEND";
                break;
            case C_STORE_REQUEST_RECEIVE:
                msg += "C-STORE REQUEST RECEIVE";
                break;
            case C_STORE_RESPONSE:
                msg += "C-STORE RESPONSE SEND";
                break;
            case C_STORE_RESPONSE_RECEIVE:
                msg += "C-STORE RESPONSE RECEIVE";
                break;
            case C_FIND_REQUEST_SEND:
                msg += "C-FIND REQUEST SEND";
                break;
            case C_FIND_RESPONSE_RECEIVE:
                msg += "C-FIND RESPONSE RECEIVE";
                break;
            case C_CANCEL_REQUEST_SEND:
                msg += "C-CANCEL REQUEST SEND";
                break;
            case C_MOVE_REQUEST_SEND:
                msg += "C-MOVE REQUEST SEND";
                break;
            case C_MOVE_RESPONSE_RECEIVE:
                msg += "C-MOVE RESPONSE RECEIVE";
                break;
            case C_GET_REQUEST_SEND:
                msg += "C-GET REQUEST SEND";
                break;
            case C_GET_RESPONSE_RECEIVE:
                msg += "C-GET RESPONSE RECEIVE";
                break;
            // A step outside 1 to 19 lands here, so step 20 with phase 2 gives END UNKNOWN.
            default:
                msg += "UNKNOWN";
                break;
        }
        return msg;
    }

    public String toString() {
        // For step 1 and phase 1 this returns SCUProgressEvent [START OPEN SOCKET].
        return "SCUProgressEvent [" + getMessage() + "]";
    }
}
