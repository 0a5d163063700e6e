package com.garberex.dicom.scu;

import com.garberex.dicom.network.UserIdentityNegotiationRequest;

import java.io.IOException;

import javax.net.SocketFactory;

/**
 * defines the interface of a single client SCU 
 *
 */
public interface SCU {
    
    /**
     * creates an uninitialized AsocationRequest
     * or throws an SCUException if this operation is not possible(SCP)
     * @return uninitialized AssociationRequest
     */
    AssociationRequest createAssociationRequest() throws SCUException;
    /**
     * assciates with host and port defined in Ascociation Request or Result
     * this SCU has to be previously initialized 
     * @return the Association Result
     * @throws SCUException this occurs when the SCU is not a SCU
     */
    AssociationResult associate() throws SCUException, IOException;

    /**
     * initialize the SCU with the AssociationRequest, 
     * associates with host specified in AssociationRequest to port 
     * specificed in AsocitionRequest
     * @param assocRequest AssociationRequest
     * @throws SCUException important SCUException 
     * @throws IOException IOException during socket connect
     * @return "AssociationResult" 
     */
    AssociationResult associate(AssociationRequest assocRequest) throws SCUException, IOException;

    /**
     * this SCU has to be previously initialized responsible
     * responsible for closing Association
     * @throws SCUException no socket associate have been initialized
     * @throws IOException SocketException
     *
     */
    void release() throws SCUException, IOException;

    /**
     * stop current operation
     * an "SCUException - Operation cancelled by call to 'cancel' method" 
     * should be thrown.
     * @param flag boolean
     */
    void cancel(boolean flag);

    /**
     * @return true if the current operation is cancelled, false otherwise
     * 
     */
    boolean isCancelled();

    /**
     * @param listener SCUProgressListener
     * add progress listener
     *
     */
    void addSCUProgressListener(SCUProgressListener listener);

    /**
     * @param listener SCUProgressListener
     * remove progress listener (no exception thrown if the listener
     * was not in the list)
     *
     */
    void removeSCUProgressListener(SCUProgressListener listener);

    /**
     * @param int source : the initiator of the "abort" indication
     * source = 0 : SCU-serviceUser specified
     * source = 1 : SCU-serviceProvider specified
     * @param int reason : the reason of "abort"
     * reason = 0 : MUST NOT be send in A-ABORT PDU
     * reason = 1 : reserved
     * reason = 2 : unrecognized PDU
     * reason = 3 : unexpected PDU
     * reason = 4 : reserved
     * reason = 5 : unrecognized PDU parameter
     * reason = 6 : unexpected PDU parameter
     * reason = 7 : invalid PDU parameter
     * @throws IOException IOException message
     * @throws SCUException SCUException
     */
    void abort(int source, int reason) throws IOException, SCUException;

    /**
     * socket fabric
     * @return SocketFabric
     */
    SocketFactory getSocketFactory();

    /**
     * sets socket fabric
     *
     * @param factory
     */
    void setSocketFactory(SocketFactory factory);

    /**
     * @return UserIdentityNegotiationRequest
     *
     */
    UserIdentityNegotiationRequest getUserIdentityNegotationRequest();

    /**
     * sets user identity negotiation request
     *
     * @param userIdentityNegotationRequest
     */
    void setUserIdentityNegotationRequest(UserIdentityNegotiationRequest userIdentityNegotationRequest);

    /**
     * @return maximum size of pdu message that can be send (sent by peer that receives messages)<br>
     * <code>0</code> indicates no maximum
     * @see #setMaxSendPduSize(int)
     */
    int getMaxSendPduSize();

    /**
     * Specifies the maximum size of a pdu message that can be send to peer.<br>
     * If this size is too low to carry even a pdu foreseen as first sent
     * by this peer, an SCUException will be thrown when association is opened.<br>
     * <p>
     * Unfortunately if one of the commands and data buffers that will be send
     * is bigger than this maximum send pdu size, an exception will be thrown while
     * the command or data is sent. In that situation a part of the data will have
     * already been send. If e.g. multiple dicomobjects should be send over the same
     * association, some should be send before others, one command that is larger than
     * the maximum allowed pdu size will thus block association.</p>
     *
     * @param maxPduSize maximum size of pdu a message that can be send<br>
     * <code>0</code> indicates no maximum
     * @throws IllegalArgumentException if argument < 0
     * @see #getMaxSendPduSize()
     */
    void setMaxSendPduSize(int maxPduSize);

    /**
     * @return maximum size of pdu message that can be received (send by peer)
     *
     * @see #setMaxReceivePduSize(int)
     */
    int getMaxReceivePduSize();

    /**
     * Specifies the maximum size of a received pdu message.<br>
     * If the first pdu foreseen as send by peer does not fit within this limit,
     * the association will be rejected.
     *
     * @param maxPduSize maximum size of pdu a message that can be received<br>
     * <code>0</code> indicates no maximum
     * @throws IllegalArgumentException if argument < 0
     * @see #getMaxReceivePduSize()
     */
    void setMaxReceivePduSize(int maxPduSize);
    
	/**
	 * Connection timeout, in milliseconds, as the setter's parameter name states.
	 */
	public int getConnectTimeout();

	/**
	 * Takes milliseconds. associate() opens the socket, so set this before calling it.
	 */
	public void setConnectTimeout(int connectTimeoutMS);

	/**
	 * Read timeout, in milliseconds, as the setter's parameter name states.
	 */
	public int getReadTimeout();

	/**
	 * Takes milliseconds. Set it before the association is used for reads.
	 */
	public void setReadTimeout(int readTimeoutMS);
}
