package com.ge.med.cse.cvf.log;

/**
 * The default user message interface: the messages go to the log (level USER_MSG).
 */
public class SimpleUsrMsgUI implements UserMsgUI {
}
