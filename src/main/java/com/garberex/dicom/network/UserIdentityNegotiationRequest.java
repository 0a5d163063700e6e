/*
 * Holds the user identity sent with an association request: an identity type, whether a positive
 * response is asked for, and the identity and optional passcode as raw bytes. The String
 * constructors encode to UTF-8 and delegate to the byte-array constructor, which stores the arrays
 * as given.
 */
package com.garberex.dicom.network;

import java.nio.charset.StandardCharsets;

public class UserIdentityNegotiationRequest {

    public static final int TYPE_USERNAME = 1;
    public static final int TYPE_USERNAME_PASSWORD = 2;
    public static final int TYPE_KERBEROS = 3;
    public static final int TYPE_SAML = 4;
    public static final int TYPE_JSON_WEB_TOKEN = 5;

    private int userIdentityType;
    private boolean positiveResponseRequested;
    private byte[] userIdentity;
    private byte[] passCode;

    /**
     * A null identity string throws NullPointerException from getBytes, and the passcode is left
     * null.
     */
    public UserIdentityNegotiationRequest(int userIdentityType, boolean positiveResponseRequested, String userIdentity) {
        this(userIdentityType, positiveResponseRequested, userIdentity.getBytes(StandardCharsets.UTF_8), null);
    }

    public UserIdentityNegotiationRequest(int userIdentityType, boolean positiveResponseRequested, String userIdentity, String passCode) {
        // Both strings must be non-null here, since each is encoded before delegation.
        this(userIdentityType, positiveResponseRequested, userIdentity.getBytes(StandardCharsets.UTF_8), passCode.getBytes(StandardCharsets.UTF_8));
    }

    public UserIdentityNegotiationRequest(int userIdentityType, boolean positiveResponseRequested, byte[] userIdentity) {
        this(userIdentityType, positiveResponseRequested, userIdentity, null);
    }

    public UserIdentityNegotiationRequest(int userIdentityType, boolean positiveResponseRequested, byte[] userIdentity, byte[] passCode) {
        this.userIdentityType = userIdentityType;
        this.positiveResponseRequested = positiveResponseRequested;
        this.userIdentity = userIdentity;
        this.passCode = passCode;
    }

    public int getUserIdentityType() {
        return userIdentityType;
    }

    public String getUserIdentityTypeString() {
        // The constructors accept any type value, and values outside the five defined types are
        // shown as "-".
        switch (userIdentityType) {
            case TYPE_USERNAME:
                return "Username";
            case TYPE_USERNAME_PASSWORD:
                return "Username and passcode";
            case TYPE_KERBEROS:
                return "Kerberos";
            case TYPE_SAML:
                return "SAML";
            case TYPE_JSON_WEB_TOKEN:
                return "JSON Web Token";
            default:
                break;
        }

        return "-";
    }

    public boolean isPositiveResponseRequested() {
        return positiveResponseRequested;
    }

    /**
     * Returns the stored array itself, so changes made by the caller alter this request.
     */
    public byte[] getUserIdentity() {
        return userIdentity;
    }

    public byte[] getPassCode() {
        return passCode;
    }
}
