package com.ge.med.cse.cvf.log;

/**
 * The user interface that shows user messages, chosen by the property UserMsg.
 */
public interface UserMsgUI {
}
