package com.ge.med.cse.cvf.log;

import java.util.logging.Level;

/**
 * Log level of the messages meant for the user; it lies between INFO and WARNING, so the default
 * console handler shows them.
 */
@SuppressWarnings("serial")
public class UserMessageLevel extends Level {

    /**
     * INFO is 800 and WARNING 900. At 850, user messages rank above info logging.
     */
    public static final Level USER_MSG = new UserMessageLevel("USER_MSG", 850);

    protected UserMessageLevel(String name, int value) {
        super(name, value);
    }
}
