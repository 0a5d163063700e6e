package com.ge.med.terra.tap.dm.network;

import com.garberex.dicom.DDate;
import com.garberex.dicom.DicomObject;
import com.garberex.dicom.IllegalValueException;
import com.garberex.dicom.Person;
import com.garberex.dicom.UID;
import com.ge.med.terra.tap.Tap;
import com.ge.med.terra.tap.dm.DMEvent;
import com.ge.med.terra.tap.dm.DMEventListener;
import com.ge.med.terra.tap.dm.DMException;
import com.ge.med.terra.tap.dm.DMQuery;
import com.ge.med.terra.tap.dm.DMSession;
import com.ge.med.terra.tap.dm.DMUtils;
import com.ge.med.terra.tap.dm.peer.DMiComposite;
import com.ge.med.terra.tap.dm.peer.DMiJob;
import com.ge.med.terra.tap.dm.peer.DMiObject;
import com.ge.med.terra.tap.dm.peer.DMiObjectReceiver;
import com.ge.med.terra.tap.dm.peer.DMiSession;
import com.ge.med.terra.tap.util.SimpleUtilities;
import com.ge.med.terra.tap.util.dicom.DicomData;
import com.ge.med.terra.tap.util.dicom.FixedStream;
import com.ge.med.terra.tap.util.dicom.UsesJdt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Level;

public class networkSession implements DMiSession {

  //======================================================================
  //	DATA MEMBERS
  //======================================================================
  /** Parameter name for the comma separated list of transfer syntaxes */
  public static final String TRANSFER_PARAMS  = "TransferParams";
  /** Parameter names understood by the network session in key=value format */
  
  private static String[] nwparams  = new String[] { 
          DMUtils.NW_INIT_CALLED_AE,
          DMUtils.NW_INIT_CALLED_HOST,
          DMUtils.NW_INIT_CALLED_PORT,
          DMUtils.NW_INIT_CALLING_AE,
          DMUtils.NW_INIT_IMPL_CLASS_UID,
          TRANSFER_PARAMS
  };
  private static HashSet supportedParams = new HashSet();
  private static String[] tsparams = new String[] {
    "ImplicitVRLittleEndian",
    "ExplicitVRLittleEndian",
    "ExplicitVRBigEndian"
  };
  private static int[] tsvalues = new int[] {
    8193,
    8194,
    8195
  };
  private static HashMap tsmap = new HashMap(tsparams.length);
  static {
      // tsparams and tsvalues are parallel arrays: index i of one matches index i of the other.
      // They must stay the same length and order.
      for(int i = 0; i < tsparams.length; i++) {
          tsmap.put(tsparams[i], new Integer(tsvalues[i]));
      }
      supportedParams.addAll(Arrays.asList(nwparams));
  }
    /** Named parameters given to init(), null if positional parameters were used */
    Properties props = null;
    /** Remote Application Entity Name */
    String calledAE;
    /** Host address of remote node */
    String calledHost;
    /** Port number of remote node */
    int calledPort;
    /** Application Entity Name of Tap in its role as SCU of a remote SCP */
    String callingAE;
    /** This flag tells if we should use secure sessions to remote host */
    private boolean isSecureNode = false;
    
    /** Port on which Tap should listen for connections in its role as SCP */
    int myServerPort = Integer.parseInt(Tap.getProperty("tap.dm.nw.serverPort", "4006").trim());
    /** Internal port number (fixed) */
    int myInternalPort = 4010;
    
    DMSession localSession;
    private static int sessionNumber = 0;
    private String cstore_dir;

    
    static scp server;
    /** The sessions of this JVM that started or reuse the shared SCP. */
    private static final Vector serverUsers = new Vector();
    private static Vector installEventQueue = new Vector(10);

//======================================================================
//	OPERATIONS
//======================================================================
    
  @Override
  public void finalize() {
      try {
          // Shutdown order: stop the job thread first, then the SCP, then release the query
          // association. The local session and temp directory are removed only if they were created.
          // Any throwable is logged and not propagated, since close() also calls this method.
          stopPending = true;
          synchronized(jobs) {
              jobs.notifyAll();
          }
          // The shared SCP stops with the last session that uses it; until then its stores go to
          // another of those sessions.
          synchronized(serverUsers) {
              serverUsers.remove(this);
              if(serverUsers.isEmpty()) {
                  stopServer();
              } else if(createSCP && scp.getSession() == localSession) {
                  networkSession next = (networkSession) serverUsers.get(0);
                  scp.setSession(next.localSession);
                  scp.cstoreDir = next.cstore_dir;
              }
          }
          cf.releaseAssociation();
          if(createSCP) {
              localSession.close();
              synchronized(installEventQueue) {
                  installEventQueue.clear();
              }
              SimpleUtilities.deleteFilesRecursively(new File(cstore_dir));
          }
          super.finalize();
      } catch (Throwable e) {
          Tap.log.log(Level.WARNING, "Exception caught in finalize: ", e);
      }
  }
  
  /**
   * gets the state of debug property
   * @return debug property
   */
  public static boolean debug() {
    return Tap.getProperty("tap.dm.nw.debug","false").equalsIgnoreCase("true");
  }
  /* (non-Javadoc)
   * @see com.ge.med.terra.tap.dm.peer.DMiSession#getComposite(java.lang.String)
   */
  @Override
  public DMiComposite getComposite(String id) {
    // TODO: add me !
    throw new UnsupportedOperationException("Method getComposite() not yet implemented.");
  }

  /* (non-Javadoc)
   * @see com.ge.med.terra.tap.dm.peer.DMiSession#getComposites()
   */
  @Override
  public DMiComposite[] getComposites() {
    // TODO: add me !
    throw new UnsupportedOperationException("Method getComposites() not yet implemented.");
  }

  /* (non-Javadoc)
   * @see com.ge.med.terra.tap.dm.peer.DMiSession#getNumberOfComposites()
   */
  @Override
  public int getNumberOfComposites() {
    // TODO: add me !
    throw new UnsupportedOperationException("Method getNumberOfComposites() not yet implemented.");
  }

  /* (non-Javadoc)
   * @see com.ge.med.terra.tap.dm.peer.DMiSession#getChildren(com.ge.med.terra.tap.dm.DMQuery)
   */
  @Override
  public DMiObject[] getChildren(final DMQuery q) {
      final String ieType = "patient";
      return internalGetRelated(ieType,q,null);
  }
  
    /**
     * Queries this object's called node with C-FIND for objects
     * of the specified IE type.
     * Depending on whether the specified callback is null or not,
     * this operation will behave in synchronous or asynchronous mode.
     * @param t Tap IE Type whose objects are desired
     * @param q Tap Query object containing information about the IE
     * @param cb Object that receives each retrieved object.
     * Used only if the operation is an asynchronous operation
     * @return array of retrieved networkObjects in synchronous mode, null otherwise
     */
    private networkObject[] internalGetRelated(String t,DMQuery q,DMiObjectReceiver cb) {
        final String       ieType   = t;
        final DMiObjectReceiver callback = cb;
        final networkSession myself  = this;

        DicomObject dataSet  = tapToDicomQuery(ieType, q);
        // Only used in asynchronous mode. Each C-FIND response is wrapped and passed on, and the
        // receiver's boolean return is passed back to cfind.
        final DicomObjectReceiver r  = new DicomObjectReceiver() {
            @Override
            public boolean gotOne(DicomObject obj) {
                return callback.gotOne(new networkObject(ieType,myself,obj));
            }
        };
        try {
            // A status of 0 means the association was made. Otherwise null is returned in both
            // modes, so a synchronous caller cannot tell a failure from a query with no answer.
            if (cf.makeAssociation() == 0) {
                if(callback == null) {
                    if (cf.doFind(dataSet) != cfind.OK) {
                        throw new DMException("C-FIND failed");
                    }
                    DicomObject[] ds = cf.getObjects();
                    networkObject[] t_ni = new networkObject[ds.length];
                    for(int i = 0; i < ds.length; i++) {
                       t_ni[i] = new networkObject(ieType,this,ds[i]);
                    }
                    return t_ni;
                } else {
                    cf.doFind(dataSet,r);
                    return null; // results are delivered through the callback
                }
            } else {
                Tap.log.fine("Failed to make C-FIND association in internalGetRelated()");
                return null;
            }
        } catch (Exception ex) {
            throw new DMException(ex.getMessage());
        }
    }
  
  /* (non-Javadoc)
   * @see com.ge.med.terra.tap.dm.peer.DMiSession#getRelated(java.lang.String, com.ge.med.terra.tap.dm.DMQuery)
   */
  @Override
  public DMiObject[] getRelated(String t, DMQuery q) {
      String ieType = t;
      return internalGetRelated(ieType,q,null);
  }

  /* (non-Javadoc)
   * @see com.ge.med.terra.tap.dm.peer.DMiSession#getRelated(java.lang.String, com.ge.med.terra.tap.dm.DMQuery, com.ge.med.terra.tap.dm.peer.DMiObjectReceiver)
   */
  @Override
  public void getRelated(String ieType, DMQuery q, DMiObjectReceiver cb) {
      internalGetRelated(ieType,q,cb);
  }

  /* (non-Javadoc)
   * @see com.ge.med.terra.tap.dm.peer.DMiSession#getChildren(com.ge.med.terra.tap.dm.DMQuery, com.ge.med.terra.tap.dm.peer.DMiObjectReceiver)
   */
  @Override
  public void getChildren(DMQuery q, DMiObjectReceiver cb) {
      internalGetRelated("patient",q,cb);
  }

  /* (non-Javadoc)
   * @see com.ge.med.terra.tap.dm.peer.DMiSession#init(java.lang.String, java.lang.String[])
   */
  @Override
  public void init(String repType, String[] args) {
    if(Tap.logLevel >= Tap.LEVEL_FINE) {
      StringBuffer str  = new StringBuffer();
      str.append("init(");
      str.append(repType);
      for(int i = 0; i < args.length; i++) {
        str.append(",");
        str.append(args[i]);
      }
      str.append(")");
      Tap.log.fine(str.toString());
    }
    
    this.repType  = repType;
    // Named mode is chosen when args[0] contains "=". Otherwise args is positional: called AE,
    // calling AE, host, port, and an optional secure flag. In positional mode at least four
    // entries are required. In named mode the called AE, host, port and calling AE must be
    // present, or trim() fails on null.
    if(args[0].indexOf("=") == -1) {
      calledAE = args[0];
      callingAE = args[1];
      calledHost = args[2];
      calledPort = Integer.parseInt(args[3].trim());
      if(args.length > 4) {
          isSecureNode = Boolean.valueOf(args[4]);
      }
    } else {
        parseNamedParams(args);
        calledAE = props.getProperty(DMUtils.NW_INIT_CALLED_AE).trim();
        calledHost = props.getProperty(DMUtils.NW_INIT_CALLED_HOST).trim();
        calledPort = Integer.parseInt(props.getProperty(DMUtils.NW_INIT_CALLED_PORT).trim());
        callingAE  = props.getProperty(DMUtils.NW_INIT_CALLING_AE).trim();
        String implclassuid = props.getProperty(DMUtils.NW_INIT_IMPL_CLASS_UID);
        isSecureNode = Boolean.valueOf(props.getProperty(DMUtils.NW_INIT_SECURE));
        if(null != implclassuid) {
            NWUtils.setImplementationClassUID(implclassuid);
        }
    }

    // Re-read after parsing, so a "tap.dm.nw.serverPort" value in the named params overrides the
    // global property.
    myServerPort = Integer.parseInt(getProperty("tap.dm.nw.serverPort","4006"));

    createSCP = getProperty("tap.dm.nw.createSCP", "true").equalsIgnoreCase("true");
    if(Tap.logLevel >= Tap.LEVEL_FINE) {
        Tap.log.fine("createSCP flag is: " + createSCP);
    }
    // The local SCP receives incoming stores into a per-session temp directory through a file
    // DMSession. Its install events are queued in installEventQueue. A setup failure is only
    // logged, and init carries on without the SCP.
    if(createSCP) {
        try {
            cstore_dir = createTempDir();
            localSession = new DMSession(new String[] {"file",cstore_dir});
            localSession.addDMEventListener(1, new DMEventListener() {
                @Override
                public void actionPerformed(DMEvent e) {
                    synchronized(installEventQueue) {
                        installEventQueue.add(e);
                        installEventQueue.notify();
                    }
                }
            });
            startServer();
        } catch(Exception e) {
            Tap.log.warning("Failed to setup scp");
        }
    }
 
    try {
        cf = new cfind(calledAE, calledHost, calledPort, callingAE, isSecureNode, repType, props);
        // An association is opened at init only for null or mwl sessions. Other types open one per
        // query. If that fails, the session is closed and init rethrows.
        if ((repType == null)||(repType.equalsIgnoreCase("mwl"))) {
            cf.makeAssociation();
        }
    } catch (Exception ex) {
        Tap.log.warning("Unable to establish C-FIND association");
        close();
        throw new RuntimeException(ex);
    }

    setupJobManager();
  }
  
  /**
   * Parses parameters provided as "param1=value1" "param2=value2"
   * lists and stores the parameter values in the Properties object
   * {@link #props}
   * @param params String arrayed consisting of the parameter name-value pairs
   */
    private void parseNamedParams(String[] params) {
        props = new Properties(); 
        String param, pname, pvalue;
        int ind;
        for(int i = 0; i < params.length; i++) {
            param = params[i];
            ind  = param.indexOf("=");
            if(ind == -1) {
                throw new RuntimeException("Wrong parameter syntax: " + param);
            }
            pname  = param.substring(0,ind);
            pvalue =param.substring(ind+1);
            // The transfer list is parsed only to reject unknown names, and the raw string is
            // still stored. A name missing from tsmap causes a NullPointerException on unboxing,
            // which is reported as an unknown syntax.
            if(pname.equals(TRANSFER_PARAMS)) {
                try {
                    parseTransferParams(pvalue);
                } catch(Exception ex) {
                    throw new RuntimeException("Unknown transfer syntax: " + param);
                }
            }
            props.setProperty(pname,pvalue);
            // Unknown names are kept in props and only logged, so extra keys still reach
            // getProperty and the cfind, cstore and scp helpers.
            if(!supportedParams.contains(pname)) {
                Tap.log.log(Level.WARNING,"Non networkSession Parameter: {0}",pname);
            }
        }
    }
    
    /**
     * Converts list of transfer syntaxes given as string values into
     * array of special int codes signifying the respective transfer syntax.
     * @param tp comma separated list of TS string values
     * (eg "ImplicitVRLittleEndian, ExplicitVRLittleEndian")
     * @return array of TS code integer values
     */
    public static int[] parseTransferParams(String tp) {
        // Splits on commas and trims each entry. For example "ImplicitVRLittleEndian,
        // ExplicitVRBigEndian" gives {8193, 8195}. An empty entry is not in tsmap and fails.
        String[]  p = tp.split("\\,");
        int[] tsids = new int[p.length];
        for(int i = 0; i < p.length; i++) {
            tsids[i] = ((Integer)tsmap.get(p[i].trim())).intValue();
        }
        return tsids;
    }

    /**
     * Getter for network properties.
     * This method returns a network property with the specified
     * name. Property {@link #props} is searched first and
     * then it defaults to the global Tap properties.
     * @param name name of property to return
     * @return the required property, null if it is not found.
     * Leading and trailing spaces from the found property are stripped. 
     */
    public String getProperty(String name) {
        return getProperty(name,null);
    }

    /**
     * Named init params take precedence over global Tap properties. The result is trimmed. It is
     * null only when neither source has the name and def is null.
     */
    public String getProperty(String name,String def) {
        String prop = null;
        if(props != null) {
            prop = props.getProperty(name);
        }
        if(prop == null) {
            prop = Tap.getProperty(name,def);
        }
        return prop != null ? prop.trim() : null;
    }
    
    protected cfind cf;
    ArrayList jobs  = new ArrayList(10);
    boolean stopPending  = false;
    
    /* (non-Javadoc)
     * @see com.ge.med.terra.tap.dm.peer.DMiSession#save(com.ge.med.terra.tap.dm.peer.DMiObject, java.util.Hashtable)
     */
    @Override
    public void save(DMiObject o, Hashtable prop) {
        // Every entry of prop is copied onto the job, so prop must not be null here. The array
        // overload passes the same table for each object.
        networkJob j  = new networkJob(o);
        Enumeration en  = prop.keys();
        String key  = null;
        while (en.hasMoreElements()) {
            key  = (String) en.nextElement();
            j.setProperty(key,prop.get(key));
        }
        // The job manager thread waits on jobs, and notify wakes it. This call then blocks the
        // caller until the job completes, so save runs synchronously even though a separate thread
        // does the work.
        synchronized (jobs) {
            jobs.add(j);
            jobs.notify();
        }
        j.waitForCompletion();
        if (j.getState() == DMiJob.FAILED) {
            throw new DMException(j.error);
        }
    }
    /* (non-Javadoc)
     * @see com.ge.med.terra.tap.dm.peer.DMiSession#save(com.ge.med.terra.tap.dm.peer.DMiObject[], java.util.Hashtable)
     */
    @Override
    public void save(DMiObject[] o, Hashtable prop) {
        for ( int i=0; i<o.length; i++ ) {
            save(o[i], prop);
        }

    }
    
    private void runJob(networkJob j) {
        // Every composite of the job shares one C-STORE association: reuse is switched on here and
        // closed after the loop, even if a store throws. save(comps[i], null) goes to the
        // composite overload, which reaches install() and therefore makeAssociation().
        send(DMUtils.MSG_REUSE_NETWORK_ASSOCIATION);
        try {
            DMiComposite[] comps = j.objectToSave.getComposites(null);
            j.total = comps.length;
            j.done  = 0;
            // State 6 stops the loop early. State 3 blocks until resume and does not advance i, so
            // the same composite is retried once resumed. Any other state sets 1 and stores the
            // composite.
            for (int i=0;i<comps.length && j.getState() != 6; i++) {
                if(j.getState() == 3) {
                    j.waitForResume();
                    i--;
                } else {
                    j.setState(1);
                    save(comps[i], null);
                    j.done++;
                    j.completed();
                }
            }
            
        }       
        catch (Exception e){
            j.fail(e);
        }
        send(DMUtils.MSG_CLOSE_NETWORK_ASSOCIATION);
        // A job that finished all its composites ends in state 0. An incomplete one ends in 4
        // unless it was stopped (state 6). Only jobs in state 0 or 4 are removed from the list.
        // runJob runs while the manager thread holds the jobs lock, so this remove does not race
        // with save().
        if(j.done == j.total) {
        	j.state = 0;
        } else {
            if(j.state != 6 ) {
                j.state = 4;
            }
        }
        if(j.state == 0 || j.state == 4) {
        	jobs.remove(j);
        	j  = null;
        }
    	return;
	}

    String repType;
    /* (non-Javadoc)
     * @see com.ge.med.terra.tap.dm.peer.DMiSession#save(com.ge.med.terra.tap.dm.peer.DMiComposite, java.util.Hashtable)
     */
    @Override
    public void save(DMiComposite o, Hashtable prop) 
    {
        /* if this is a network pps client use N-SET or N-CREATE */
        if (this.repType != null && this.repType.equalsIgnoreCase("pps")) {
           InputStream is = null;
           try {
                nset ns = new nset(this.calledAE, this.calledHost, this.calledPort, this.callingAE);
                int status = ns.makeAssociation();
                // A failed association throws. On a status error the association is aborted before
                // throwing.
                if (status == nset.OK) {
                    DicomObject ds = new DicomObject();
                    is = o.getInputStream();
                    if(is instanceof UsesJdt) {
                        ds = ((UsesJdt)is).getDicomObject();
                    } else {
                        ds.read(is);
                    }
                    is.close();
                    status = ns.doNSet(ds);
                    if (status != ns.OK) {
                        String errmsg = "N-SET Failed";
                        Tap.log.fine("N-SET Failed");
                        ns.abortAssociation();
                        throw new DMException("N-SET Failed");
                    }
                    ns.releaseAssociation();
                } else {
                    throw new DMException("N-SET association failed");
                }
                return;
            } catch(Exception e) {
            	if(null != is) {
            		try {
						is.close();
					} catch (IOException e1) {}
            	}
                throw new DMException(e.getMessage());
            }
        } else {      
            try {
                this.install(new FixedStream(o.getInputStream()));
                return;
            } catch (IOException ex) {
                throw new DMException(ex.getMessage());
            }
        }
    }
    
    /* (non-Javadoc)
     * @see com.ge.med.terra.tap.dm.peer.DMiSession#addDMEventListener(int, int, com.ge.med.terra.tap.dm.DMEventListener)
     */
    @Override
    public void addDMEventListener(int eventType, int freq, DMEventListener listener) {
    }
    /* (non-Javadoc)
     * @see com.ge.med.terra.tap.dm.peer.DMiSession#removeDMEventListener(com.ge.med.terra.tap.dm.DMEventListener)
     */
    @Override
    public void removeDMEventListener(DMEventListener listener) {
    }
    
    cstore global_cstore  = null;
    
    
    /*
     * (non-Javadoc)
     * 
     * Reads a DICOM object from the stream and sends it to the remote node.
     * 
     * @see com.ge.med.terra.tap.dm.peer.DMiSession#install(java.io.InputStream)
     */
    @Override
    public void install(InputStream is) throws DMException {
        DicomObject ds = new DicomObject();
        try {     
            if(is instanceof UsesJdt) {
                ds  = ((UsesJdt)is).getDicomObject();
             } else {
                  ds.read(is);
             }
            install(ds);
        } catch (Exception ex) {
            Tap.log.log(Level.WARNING,"Exception caught in install: ",ex);
            throw new DMException(ex);
        }
    }

    /**
     * Sends the data set to the remote node: N-CREATE for pps sessions,
     * C-STORE otherwise.
     * @param ds data set to send
     * @throws Exception
     */
    public void install(DicomObject ds) throws Exception {
        // A pps session sends the data set with N-CREATE over a fresh association each time. If
        // the association cannot be made, the method throws. Every other session
        // sends it with C-STORE.
        if (this.repType != null && this.repType.equalsIgnoreCase("pps")) {
            try {
                ncreate nc = new ncreate(this.calledAE, this.calledHost, this.calledPort, this.callingAE);
                int status = nc.makeAssociation();
                if (status == ncreate.OK) {
                    status = nc.doNCreate(ds);
                    if (status != ncreate.OK) {
                        String errmsg = "N-CREATE Failed";
                        Tap.log.warning("N-CREATE Failed");
                        nc.abortAssociation();
                        throw new DMException("N-CREATE Failed");
                    }
                    nc.releaseAssociation();
                } else {
                    throw new DMException("N-CREATE association failed");
                }
                return;
            } catch(Exception e) {
                throw new DMException(e);
            }
        } else { 
            cstore cs = null;
            try { 
                // (0008,0016) SOP Class UID
                String sopClassUID = (String) ds.get(524310);
                cs = makeAssociation(sopClassUID);
                associationTransferSyntax = cs.associationTransferSyntax;
                // -1 means no association or no accepted transfer syntax.
                if (associationTransferSyntax == -1) {
                    throw new DMException("No C-STORE association for " + sopClassUID);
                } else {
                    int status = cs.doStore(ds);
                    if (status != cs.OK) {
                        String errmsg = "C-STORE Failed";
                        Tap.log.warning("C-STORE Failed");
                        // With reuse on, a failed or finished store leaves the shared association
                        // open for the next composite. It is released only by
                        // MSG_CLOSE_NETWORK_ASSOCIATION.
                        if (reuseAssociation == false) {
                            cs.abortAssociation();
                            associationMade = false;
                            associationTransferSyntax = -1;
                        }
                        throw new DMException (errmsg);
                    }
                    if (reuseAssociation == false) {
                        cs.releaseAssociation();
                        associationMade = false;
                        associationTransferSyntax = -1;
                    }
                }
            }
            catch(Exception ex) {
                if (reuseAssociation == false && associationMade) {
                    if (cs != null) {
                        try {
                            cs.abortAssociation();
                        } catch (Exception e) {}
                    }
                    associationMade = false;
                    associationTransferSyntax = -1;
                }
                throw new DMException(ex);
            }           
        }
    }
    
    boolean reuseAssociation  = false;
    boolean associationMade  = false;
    String associationSopClass  = null;
    
    /**
     * When reuseAssociation is on, one cstore is kept in global_cstore and the association is made
     * only once, on the first call that succeeds. A later call with another SOP class releases it
     * and negotiates anew. When reuse is off, a new cstore is made each call.
     * associationMade is still consulted, and install() resets it after each store, so the flag
     * must be false on entry.
     */
    private cstore makeAssociation(String sopClassUid) throws Exception {
        cstore cs = null;
        
        /* If association to be reused, then use global object */
        if (reuseAssociation == true) {
            if(global_cstore == null) {
                global_cstore = new cstore(calledAE, calledHost, calledPort, callingAE, props);
            }
            cs = global_cstore;
            if (associationMade && sopClassUid != null && !sopClassUid.equals(associationSopClass)) {
                cs.releaseAssociation();
                associationMade = false;
            }
        }
        /* If not, then use a temporory object. */
        else {
            cs = new cstore(calledAE, calledHost, calledPort, callingAE, props);
        }
        if (associationMade == false) {
            associationMade = cs.makeAssociation(sopClassUid) == cstore.OK;
            associationSopClass = sopClassUid;
        }
        return cs;
    }
    
    /*
     * (non-Javadoc)
     * 
     * Install an array of files by sending to the network.
     * 
     * @see com.ge.med.terra.tap.dm.peer.DMiSession#installFiles(java.io.File[],
     *      boolean)
     */
    @Override
    public void installFiles(File[] files, boolean destroy) throws FileNotFoundException, IOException {
        FileInputStream fis = null; 
        cstore cs = null;
        try { 
            cs = new cstore(calledAE, calledHost, calledPort, callingAE, props);
        } catch (Exception e) {
            Tap.log.log(Level.WARNING,"Exception caught when calling cstore: ",e);
            return;
        }
        DicomObject ds = null;
        int status;
        int failed = 0;
        // The try covers one file per iteration, but its catch throws, so the first read or store
        // exception ends the whole batch. Files whose association was refused are counted
        // as failed and not deleted. Store failures are counted, and the summary is thrown only after
        // the loop.
        for (int i=0; i< files.length; i++) try {
            try {
                fis = new FileInputStream(files[i]);
            } catch (Exception e) {
                Tap.log.log(Level.WARNING,"Exception caught when creating input stream: ",e);
                continue;
            }
            ds = new DicomObject();
            ds.read(fis);
            fis.close();
            // (0008,0016) SOP Class UID
            status = cs.makeAssociation( (String) ds.get(524310));
            if (status == cs.OK) {
                status = cs.doStore(ds);
                if (status == cs.OK) {
                    cs.releaseAssociation();
                    if (destroy) {
                        // Deletion happens only after a successful store and release, so a failed
                        // file stays on disk.
                        files[i].delete();
                    }
                } else {
                    failed++;
                    Tap.log.warning("C-STORE Failed");
                    cs.abortAssociation();
                }
            } else {
                failed++;
                Tap.log.warning("C-STORE association failed");
            }
        } catch(Exception f) {
            Tap.log.log(Level.WARNING,"Exception caught in installFiles: ",f);
            throw new DMException(f.toString());
        }
        if (failed > 0) throw  new DMException("C-STORE Failed for "+failed+
                                               " of "+files.length+" files");
    }
    
    protected int[][][] prefetch = new int[4][][];
    protected Hashtable studyCache = new Hashtable();
    protected Hashtable seriesCache = new Hashtable();
    protected Hashtable imageCache = new Hashtable();
    
    /**
     * Returns the sorted, de-duplicated tag pairs parsed from the text after the prefix name.
     * Returns null when str does not start with name, and send() uses that null to try the next
     * prefix.
     */
    protected int [][] loadCache(String name, String str) {
         if(str.startsWith(name)) {
             DMQuery q = new DMQuery(str.substring(name.length()));
             int [][] t = q.getTags();
             Arrays.sort(t,new Comparator() {
                  @Override
                  public int compare(Object o1, Object o2) {
                      int[] i1 = (int[])o1;
                      int[] i2 = (int[])o2;
                      if(i1[0] != i2[0]) {
                          // Subtraction is used as the comparison. Group and element values that
                          // differ by more than Integer.MAX_VALUE would overflow, so the keys have
                          // to stay in the small DICOM ranges.
                          return i1[0] - i2[0];
                      } else {
                          return i1[1] - i2[1];
                      }
                  }
            });
            // make equal neighbours share one array so the set below drops them
            int k = 0;
            // Tags are sorted by group, then element, so duplicates sit next to each other. When
            // t[i] equals t[k], the first of its run, t[i] is pointed at the array of t[k]. HashSet
            // compares int[] by identity, so only shared references collapse. Three equal tags
            // become one shared array, for example [[8,16],[8,16],[8,16]] gives a set of size 1.
            for(int i = 1; i < t.length; i++) {
                if(t[i][0] == t[k][0] && t[i][1] == t[k][1]) {
                    t[i] = t[k];
                } else {
                    k = i;
                }
            }
            // The set loses the sorted order, which is why the result is sorted a second time
            // below. An empty tag list gives an empty array, not null.
            HashSet set = new HashSet(Arrays.asList(t));
            t = (int[][])set.toArray(new int[set.size()][]);
            Arrays.sort(t,new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    int[] i1 = (int[])o1;
                    int[] i2 = (int[])o2;
                    if(i1[0] != i2[0]) {
                        return i1[0] - i2[0];
                    } else {
                        return i1[1] - i2[1];
                    }
                }
            });
             return t;
         }
         return null;
     }
    
    int associationTransferSyntax  = -1;

    @Override
    public String[] send(String str) {
    	Tap.log.info("network send = " + str);
        String[] cache = {"PCACHE=","ECACHE=","SCACHE=","ICACHE="};
        // The order of this array fixes the prefetch slot: PCACHE goes to 0, ECACHE to 1, SCACHE
        // to 2 and ICACHE to 3. Only the first matching prefix is loaded.
        for(int i = 0; i < cache.length; i++) {
            int [][] tmp = loadCache(cache[i],str);
            if(tmp != null) {
                prefetch[i] = tmp;
                break;
            }
        }
        // The messages below are handled on their own chain after the cache step. A cache message
        // still runs through it and, matching nothing else, returns null.
        if(str.equals(DMUtils.MSG_REUSE_NETWORK_ASSOCIATION)) {
            reuseAssociation = true;
        }else if(str.equals(DMUtils.MSG_CLOSE_NETWORK_ASSOCIATION)) {
            // Releasing only the shared cstore assumes associationMade was set through a reuse
            // association. The flags and global_cstore are reset even when the release throws, so
            // the next install builds a fresh association.
            try{
                if(associationMade) {
                    global_cstore.releaseAssociation();
                }
            } catch(Exception e) {
                Tap.log.log(Level.WARNING,"Exception caught while releasing association: ", e);
            }
            associationMade = false;
            reuseAssociation = false;
            global_cstore = null;
        } else {
            if(str.startsWith(DMUtils.MSG_CSTORE_DIR)) {
                // The skip of length + 2 means the value starts two characters after the message
                // prefix, for example one separator plus one more character.
                cstore_dir = str.substring(DMUtils.MSG_CSTORE_DIR.length() + 2,str.length());
            } else {
                if(str.startsWith(DMUtils.MSG_SCP_PORT)) {
                    myServerPort = Integer.parseInt(str.substring(DMUtils.MSG_SCP_PORT.length() + 2,str.length()));
                } else {
                    if(str.equals(DMUtils.MSG_NETWORK_ASSOCIATION_TYPE)) {
                        try {
                            // Maps the negotiated transfer syntax back to a DMUtils name using the
                            // same codes as tsvalues. Any other constant falls through and the
                            // method returns null. When no association has been made yet, the
                            // value is -1, and getUIDEntry is expected to throw, which yields
                            // TS_UNKOWN.
                            switch(UID.getUIDEntry(associationTransferSyntax).getConstant()) {
                                case 8193:
                                    return new String[] {DMUtils.TS_ILE};
                                case 8194:
                                    return new String[] {DMUtils.TS_ELE};
                                case 8195:
                                    return new String[] {DMUtils.TS_EBE};
                            }
                        } catch (IllegalValueException ex) {
                            return new String[] {DMUtils.TS_UNKOWN};
                        }
                    } else {
                        if(str.startsWith(DMUtils.MSG_MAKE_NETWORK_ASSOCIATION)) {
                            try {
                                // Making an association on request is allowed only between
                                // MSG_REUSE and MSG_CLOSE. Otherwise the association would not be
                                // kept for later stores. The IllegalArgumentException reaches the
                                // caller wrapped in a DMException.
                                if(! reuseAssociation) {
                                    throw new IllegalArgumentException();
                                }
                                // Only one separator character sits between this prefix and the
                                // SOP Class UID, unlike the + 2 used for the other prefixed
                                // messages.
                                String sopClassUid  = str.substring(DMUtils.MSG_MAKE_NETWORK_ASSOCIATION.length() + 1,str.length());
                                associationTransferSyntax = makeAssociation(sopClassUid).associationTransferSyntax;
                                switch(UID.getUIDEntry(associationTransferSyntax).getConstant()) {
                                    case 8193:
                                        return new String[] {DMUtils.TS_ILE};
                                    case 8194:
                                        return new String[] {DMUtils.TS_ELE};
                                    case 8195:
                                        return new String[] {DMUtils.TS_EBE};
                                }
                            } catch (Exception ex) {
                                    throw new DMException(ex);
                            }
                        } else {
                            if(str.equals(DMUtils.MSG_PING_REMOTE_SCP)) {
                                return new String[] {new Boolean(pingRemote()).toString()};
                            } else {
                                if(str.equals(DMUtils.MSG_NETWORK_STOP_SERVER)) {
                                    stopServer();
                                }
                            }
                        }
                    }
               }
            }
        
        }
        return null;
    }
    
    
    
    /* (non-Javadoc)
      * @see com.ge.med.terra.tap.dm.peer.DMiSession#asynSend(java.lang.String)
      */
    @Override
    public DMiJob asynSend(String str) {
        // TODO: add me !
        throw new UnsupportedOperationException("Method asynSend() not yet implemented.");
    }
    
    /* (non-Javadoc)
      * @see com.ge.med.terra.tap.dm.peer.DMiSession#getDMiObject(java.lang.String, java.lang.String)
      */
    @Override
    public DMiObject getDMiObject(String type, String id) {
        // TODO: add me !
        throw new UnsupportedOperationException("Method getDMiObject() not yet implemented.");
    }

    @Override
    public void ClearCache() {
    
    }


    /**
     * Returns an array of jobs with registered with the network session.
     */
    @Override
    public DMiJob[] getJobs() {
        return (DMiJob[])jobs.toArray(new DMiJob[0]);
    }


    /**
     * Fills the data set with the default C-FIND keys for the given query level.
     * @param ds data set to fill
     * @param queryLevel Patient, Study, Exam, Series or Image
     * @param cf C-FIND service whose information model is used
     */
    private static void setDefaultQuery(DicomObject ds, String queryLevel, cfind cf) throws Exception {
        // Patient level asks for PATIENT only when the C-FIND model is the one numbered 4132.
        // Otherwise it queries at STUDY level with the same patient keys. Null values are return
        // keys, and "*" matches any name.
        if (queryLevel.equalsIgnoreCase("Patient")) {
            // (0008,0052) Query/Retrieve Level
            if ( cf.getQueryRetrieveInfoModel() == 4132 ) {
                ds.set(524370,"PATIENT");
            }
            else {
                ds.set(524370,"STUDY");
            }
            ds.set(1048592,"*");     // (0010,0010) Patient's Name
            ds.set(1048608,null);    // (0010,0020) Patient ID
            ds.set(1048624,null);    // (0010,0030) Patient's Birth Date
            ds.set(1048626,null);    // (0010,0032) Patient's Birth Time
            ds.set(1048640,null);    // (0010,0040) Patient's Sex
        } else if (queryLevel.equalsIgnoreCase("Study") || queryLevel.equalsIgnoreCase("Exam")) {
            ds.set(1048592,"*");     // (0010,0010) Patient's Name
            ds.set(1048608,null);    // (0010,0020) Patient ID
            ds.set(1048624,null);    // (0010,0030) Patient's Birth Date
            ds.set(1048626,null);    // (0010,0032) Patient's Birth Time
            ds.set(1048640,null);    // (0010,0040) Patient's Sex
            ds.set(524370,"STUDY");  // (0008,0052) Query/Retrieve Level
            ds.set(2097165,null);    // (0020,000D) Study Instance UID
            ds.set(2097168,null);    // (0020,0010) Study ID
            ds.set(524320,null);     // (0008,0020) Study Date
            ds.set(524336,null);     // (0008,0030) Study Time
            ds.set(524384,null);     // (0008,0060) Modality
            ds.set(528432,null);     // (0008,1030) Study Description
        } else {
            // An unknown level adds no keys, and the query then holds only what DMQuery writes.
            if (queryLevel.equalsIgnoreCase("Series")) {
                ds.set(524370,"SERIES"); // (0008,0052) Query/Retrieve Level
                ds.set(2097166,null);    // (0020,000E) Series Instance UID
                ds.set(524321,null);     // (0008,0021) Series Date
                ds.set(524337,null);     // (0008,0031) Series Time
                ds.set(528446,null);     // (0008,103E) Series Description
                ds.set(2097169,null);    // (0020,0011) Series Number
                ds.set(5509120,null);    // (0054,1000) Series Type
                ds.set(1048592,"*");     // (0010,0010) Patient's Name
            } else {
                if (queryLevel.equalsIgnoreCase("Image")) {
                    ds.set(524370,"IMAGE"); // (0008,0052) Query/Retrieve Level
                    ds.set(524312,null);    // (0008,0018) SOP Instance UID
                    ds.set(5506048,null);   // (0054,0400) Image ID
                    ds.set(2097171,null);   // (0020,0013) Instance Number
                    ds.set(524384,null);    // (0008,0060) Modality
                }
            }
        }
    }

    /**
     * Fills the data set with the C-FIND keys for a modality worklist query.
     * @param ds data set to fill
     */
    public static void setMWLQuery(DicomObject ds) throws Exception {
        ds.set(524293,null);     // (0008,0005) Specific Character Set
        // Scheduled Procedure Step Sequence
        DicomObject sq1 = new DicomObject();
        ds.set(4194560,sq1);     // (0040,0100) Scheduled Procedure Step Sequence
        sq1.set(4194305,null);   // (0040,0001) Scheduled Station AE Title
        sq1.set(4194306,null);   // (0040,0002) Scheduled Procedure Step Start Date
        sq1.set(4194307,null);   // (0040,0003) Scheduled Procedure Step Start Time
        sq1.set(524384,null);    // (0008,0060) Modality
        sq1.set(4194310,null);   // (0040,0006) Scheduled Performing Physician's Name
        sq1.set(4194311,null);   // (0040,0007) Scheduled Procedure Step Description
        sq1.set(4194312,null);   // (0040,0008) Scheduled Protocol Code Sequence
        sq1.set(4194313,null);   // (0040,0009) Scheduled Procedure Step ID
        ds.set(3280992,null);    // (0032,1060) Requested Procedure Description
        ds.set(3280996,null);    // (0032,1064) Requested Procedure Code Sequence
        ds.set(4198401,null);    // (0040,1001) Requested Procedure ID
        ds.set(2097165,null);    // (0020,000D) Study Instance UID
        ds.set(528656,null);     // (0008,1110) Referenced Study Sequence
        ds.set(524368,null);     // (0008,0050) Accession Number
        ds.set(524432,null);     // (0008,0090) Referring Physician's Name
        // Patient's name
        ds.set(1048592,"*");     // (0010,0010)
        // Patient's ID
        ds.set(1048608,null);    // (0010,0020)
        // Patient's DOB
        ds.set(1048624,null);    // (0010,0030)
        ds.set(1048640,null);    // (0010,0040) Patient's Sex
        ds.set(3671296,null);    // (0038,0500) Patient State
        ds.set(1057200,null);    // (0010,21B0) Additional Patient History
        ds.set(1057216,null);    // (0010,21C0) Pregnancy Status
        ds.set(1056768,null);    // (0010,2000) Medical Alerts
        ds.set(1057040,null);    // (0010,2110) Allergies
        ds.set(3670096,null);    // (0038,0050) Special Needs
    }
        
        
	/**
     	* Converts tap query to DICOM query
     	* @param ieType query level
     	* @param q TAP query
     	* @return DICOM query
     	*/
	public DicomObject tapToDicomQuery(String ieType, DMQuery q) {
            DicomObject ds  = new DicomObject();
            try {
                // A worklist session ignores ieType and always sends the full MWL key set. Any
                // error is logged and null is returned, and that null then goes to cfind.doFind.
                if ((this.repType != null)&&(this.repType.equalsIgnoreCase("mwl"))) {
                    setMWLQuery(ds);
                } else {
                    setDefaultQuery(ds,ieType,this.cf);
                }     
                if(q != null) {
                    DicomData dc = new DicomData(ds);
                    q.writeDicom(dc);
                }
                return ds;
            } catch(Exception ex) {
                Tap.log.log(Level.WARNING, "Error converting TAP query to DICOM stream: ",ex);
                return null;
            }
	}

	/**
	 * Copies the values of a query tree into the data set.
	 * @param ds data set to fill
	 * @param q query whose values are copied
	 * @return the data set
	 */
	public static DicomObject apppendDMQuery(DicomObject ds, DMQuery q) {
            try {
                // A leaf writes its own tag. An inner node writes each child's tag before
                // recursing into it, so a child leaf is set twice with the same value. Errors stop
                // the copy silently, and the partly filled data set is returned.
                if(q.lhs == null && q.rhs == null) {
                    ds.set_ge(q.group,q.element,q.sval);
                } else {
                    if(q.lhs != null) {
                        ds.set_ge(q.lhs.group,q.lhs.element,q.lhs.sval);
                        ds  = apppendDMQuery(ds,q.lhs);
                    }
                    if(q.rhs != null) {
                        ds.set_ge(q.rhs.group,q.rhs.element,q.rhs.sval);
                        ds  = apppendDMQuery(ds,q.rhs);
                    }
                }                    
            } catch(Exception ex) {
            }
            return ds;
	}
	
	  /**
	   * Merges datasets that describe the same object and returns the result.
	   * @param objects arrays contaning the datasets meant for same object but split
	   * across various network objects.
	   * @return clubbed down dataset containing the fused list of unique objects
	   * of the specified ieType.
	   */
  	public DicomObject[] clubTogether(DicomObject[] objects, String ieType) {
  	    Hashtable hash  = new Hashtable();
  	    DicomObject[] clubbed  = null;
  	    if(objects == null || ieType == null) {
  	        return clubbed;
  	    }
  	    // Later objects with the same key replace earlier ones, so the last duplicate wins. Result
  	    // order follows Hashtable enumeration, not input order. An unknown type keeps every object
  	    // under its index. Hashtable rejects null keys, so a missing UID throws.
  	    for(int i = 0; i < objects.length; i++) {
  	        if(ieType.equalsIgnoreCase("Patient")) {
  	            hash.put(new patient(objects[i]),objects[i]);
  	        } else if(ieType.equalsIgnoreCase("Study") || ieType.equalsIgnoreCase("Exam")) {
  	            // (0020,000D) Study Instance UID
  	            hash.put(objects[i].get(2097165),objects[i]);
  	        } else if(ieType.equalsIgnoreCase("Series")) {
                // (0020,000E) Series Instance UID
                hash.put(objects[i].get(2097166),objects[i]);
  	        } else if (ieType.equalsIgnoreCase("Image")) {
                // (0008,0018) SOP Instance UID
                hash.put(objects[i].get(524312), objects[i]);
  	        } else {
  	        	hash.put(new Integer(i), objects[i]);
                Tap.log.log(Level.WARNING, "Don't know how to club IE Type: {0}",ieType);
  	        }
  	    }
  	    clubbed  = new DicomObject[hash.size()];
  	    Enumeration en  = hash.keys();
  	    int i = 0;
  	    while(en.hasMoreElements()){
  	        Object key  = en.nextElement();
            clubbed[i]  = (DicomObject) hash.get(key);
            i++;
  	    }
  	    return clubbed;
  	}
  	
	
	boolean createSCP  = true;
    private void startServer() {
        // A C-ECHO to the local port checks for a running SCP. The server field is static and
        // therefore shared by every session, so a second session reuses the running SCP and does
        // not start its own.
        if(! isServerAlive()) {
            if(Tap.logLevel >= Tap.LEVEL_FINE) {
                Tap.log.fine("Starting Server");
            }
            try {
                server  = new scp(callingAE, myServerPort, cstore_dir, props);
                scp.setSession(localSession);
                server.setDaemon(true);
                server.start();
            } catch(Exception e) {
                Tap.log.log(Level.WARNING, "Exception caught in startServer: ",e);
            }
        } else {
            Tap.log.info("Server already up");
        }
        serverUsers.add(this);
    }

    private void stopServer() {
        if(server != null) {
            server.end();
        }
    }

    private String createTempDir() {
        File tmp  = new File(SimpleUtilities.getTempDir());
        if(! tmp.isDirectory()) {
            throw new DMException(tmp.getAbsolutePath() + " is not a directory.");
        }
        if(! tmp.canRead()) {
            throw new DMException("Cannot Read from temp directory " + tmp.getAbsolutePath());
        }
        if(! tmp.canWrite() ) {
            throw new DMException("Cannot Write to temp directory " + tmp.getAbsolutePath());
        }
        
        String pid = Integer.toString(SimpleUtilities.getProcessID());
        File pidDir = new File(tmp, "TapNetwork" + File.separator + pid);
        // The session directory is TapNetwork/pid/sessionN under the temp dir. N comes from a
        // static counter, for example the second session of process 123 uses
        // TapNetwork/123/session2. deleteOnExit removes pidDir only if it is empty at exit.
        File tempDir = new File(pidDir + File.separator + "session" + (++sessionNumber));
        if (!tempDir.exists()) {
            boolean ok = tempDir.mkdirs();
            if ( !ok ) {
                throw new DMException("Cound not make temp directory " + tempDir.getAbsolutePath());
            }
        }
        pidDir.deleteOnExit();
        return tempDir.getAbsolutePath();
    }
    
    public boolean isServerAlive() {
        try {
            cecho ce  = new cecho(callingAE,"127.0.0.1",myServerPort, callingAE, props);
            // C-ECHO status 0 means the node answered. Any other status or exception counts as not
            // reachable.
            if(ce.doEcho() != 0) {
                return false;
            } else {
                return true;
            }
        } catch(Exception e) {
            Tap.log.log(Level.WARNING, "Exception caught in isServerAlive: ", e);
            return false;
        }
    }
    
    public boolean pingRemote() {
        try {
            cecho ce  = new cecho(calledAE,calledHost,calledPort,callingAE, isSecureNode, props);
            if(ce.doEcho() != 0) {
                return false;
            } else {
                return true;
            }
        } catch(Exception e) {
            Tap.log.log(Level.WARNING, "Exception caught in pingRemote: ",e);
            return false;
        }
    }

    public void close() {
        Tap.log.fine("closing NW session ..");
        finalize();
        Tap.log.fine("NW sesion closed.");
    }
    
    /**
     * The key used to club patients: name, ID and birth date compared as DICOM strings. Two null
     * fields count as equal. hashCode uses the same three fields, so equal patients hash alike.
     */
    class patient {
        String name;
        String id;
        String dob;
        public patient(DicomObject p) {
            // (0010,0010) Patient's Name
            if(p.get(1048592) != null) {
                this.name = ((Person) p.get(1048592)).toDICOMString();
            }
            // (0010,0020) Patient ID
            this.id = (String) p.get(1048608);
            // (0010,0030) Patient's Birth Date
            if(p.get(1048624) != null) {
                this.dob = ((DDate) p.get(1048624)).toDICOMString();
            }
        }
        /* (non-Javadoc)
         * @see java.lang.Object#equals(java.lang.Object)
         */
        public boolean equals(Object o) {
            if(o instanceof patient){
                patient p  = (patient) o;
                return (((p.name == null && name == null) || (p.name != null && p.name.equals(name)))
                    && ((p.id == null && id == null) || (p.id != null && p.id.equals(id)))
                    && ((p.dob == null && dob == null) || (p.dob != null && p.dob.equals(dob))));
            }
            return false;
        }

        @Override
        public int hashCode() {
            int h = name != null ? name.hashCode() : 0;
            h = 31 * h + (id != null ? id.hashCode() : 0);
            h = 31 * h + (dob != null ? dob.hashCode() : 0);
            return h;
        }
    }
    private static int threadCount = 0;
    private void setupJobManager() {
        Thread th  = new Thread(new Runnable() {
            public void run() {
                // Loops until stopPending is set. finalize() sets it and calls notifyAll on jobs
                // to break the wait. The 200 ms sleep runs outside the lock on every pass.
                while(true) {
                    try {
                        Thread.sleep(200);
                        synchronized (jobs) {
                            while(jobs.isEmpty() && !stopPending) {
                                jobs.wait();
                            }
                            if(stopPending) {
                                break;
                            }
                            // Starts only the first job in state 2 on each pass, and runs it while
                            // holding the jobs lock. Other save() callers block on that lock until
                            // it finishes.
                            for (int i=0; i<jobs.size(); i++) {
                                if ( ((networkJob) jobs.get(i)).getState() == 2 ) {
                                    runJob((networkJob) jobs.get(i));
                                    break;
                                }
                            }
                        }
                    } catch(Exception e) {
                        Tap.log.log(Level.WARNING,"Exception caught in setupJobManager: ",e);
                    }
                }
                Tap.log.fine("NW Jobs stopeed.");
            }
        });
        th.setDaemon(true);
        // threadCount is static and only numbers the thread names. It is not synchronized, so
        // sessions created concurrently may share a name.
        th.setName("nwjobmgr:" + threadCount);
        th.start();
        threadCount++;
    }

    public static void main(String[] args) {
        networkSession nw  = new networkSession();
        nw.send("foo");
    }
 }
