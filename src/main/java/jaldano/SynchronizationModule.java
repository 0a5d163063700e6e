package jaldano;

/**
 * Synchronization Module (PS3.3 C.7.4.2) of Comprehensive and X-Ray Radiation Dose SR
 * documents. All values start empty; SRDOMDoc puts the elements into its tree.
 */
public class SynchronizationModule {
    /** (0018,1061) LO, Type 3 */
    public SRString triggerSourceOrType = new SRString(0x00181061);
    /** (0018,106A) CS, Type 1 */
    public SRString synchronizationTrigger = new SRString(0x0018106A);
    /** (0018,106C) US, Type 1C */
    public SRString synchronizationChannel = new SRString(0x0018106C);
    /** (0018,1800) CS Y/N, Type 1 */
    public SRString acquisitionTimeSynchronized = new SRString(0x00181800);
    /** (0018,1801) SH, Type 3 */
    public SRString timeSource = new SRString(0x00181801);
    /** (0018,1802) CS, Type 3 */
    public SRString timeDistributionProtocol = new SRString(0x00181802);
    /** (0018,1803) LO, Type 3 */
    public SRString ntpSourceAddress = new SRString(0x00181803);
    /** (0020,0200) UI, Type 1 */
    public SRUID synchronizationFrameOfReferenceUID = new SRUID(0x00200200);
}
