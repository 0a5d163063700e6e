package com.ge.med.terra.jami;

import com.ge.med.idc.Capable;
import com.ge.med.idc.ComponentCreator;
import com.ge.med.idc.DelayedPrintCapable;
import com.ge.med.idc.DicomPrintable;
import com.ge.med.idc.PaintStatCapable;
import com.ge.med.idc.XjLoader;
import com.ge.med.terra.jami.annotation.XpAnnotationGenerator;
import com.ge.med.terra.jami.capable.AnnotCapable;
import com.ge.med.terra.jami.capable.Replicable;
import com.ge.med.terra.jami.filter.XpMultiImageOp;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.IndexColorModel;
import java.awt.image.RenderedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A viewport displays one or more DICOM images.
 */
@SuppressWarnings("serial")
public abstract class XpViewport extends JPanel implements AnnotCapable, PaintStatCapable, DelayedPrintCapable,
        Replicable {

    /**
     * The counter is not synchronized, so ids are unique only while viewports are built on a
     * single thread. The first id is 100.
     */
    private static long portIdCnt = 100;
    private long _paintCount =0;
    private boolean autoRepaint = true;
    private long _repaintCount =0;
    private long portId = portIdCnt++;
    private List plList =  new ArrayList();
    private boolean hasPaintListeners = false;
    private String lang = "en";

    static {
        // This runs before any viewport is created. The property dump happens whenever
        // jami.verbose is set, whatever its value.
        XjLoader.initialize();
        // print properties if set in properties file
        if ( XpPropertiesManager.getProperty("jami.verbose") != null )
            XpPropertiesManager.printProperties();
    }

    public XpViewport() {
        setBackground(Color.black);
    }
    
    protected void firePropertyChange(String propertyName, Object oldValue, Object newValue, Object propagationId) {
        // Only listeners registered for this property name are notified. The extra propagationId
        // lets receivers recognize events they caused themselves.
        PropertyChangeListener[] pcls = getPropertyChangeListeners(propertyName);
        if ( pcls != null ) {
            PropertyChangeEvent pce = new PropertyChangeEvent(this, propertyName, oldValue, newValue);
            pce.setPropagationId(propagationId);
            for ( int i = 0; i < pcls.length; i++) {
                pcls[i].propertyChange(pce);
            }
        }
    }

    /**
     * Interrogate the XpViewport on the Capable interfaces supported.
     *
     * @param capableIFName THe Capable interface name.
     * @return The Capable implementation, null if Capable not implemented.
     */
	@Override
    public Capable getCapable(String capableIFName) 
    {
        try {
            Class cap = getClass();
            Class cl = Class.forName(capableIFName);

            // The interface name must be fully qualified. An unknown name yields null rather than
            // an exception.
            if ( cl.isAssignableFrom(cap) && cl.isInstance(this) ) {
                return this;
            }
            else {
                return null;
            }
        }
        catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * return the unique id of the viewport
     */
    public final long getPortId() {
        return portId;
    }

	@Override
    public final boolean isAutoRepaint() {
        return autoRepaint;
    }

	@Override
    public void setAutoRepaint(boolean autoRepaint) {
        this.autoRepaint = autoRepaint;
    }


    /**
     * Called by VCs when a state, display of viewport changed
     * via non-listener call.
     * <p>
     * Re-apply any settings by directly querying other VC states
     */
    public abstract void refreshContents();

    /**
     * Get all images currently displayed in viewport.
     */
    public abstract XpMedicalImage[] getImages();

    @Override
    public void paintComponent( Graphics g) {
        super.paintComponent(g);
        _paintCount++;
    }
    
    @Override
    public void paint( Graphics g) {
        super.paint(g);
        // Paint listeners are told after the full paint, children included, has completed. Null
        // slots in the list are skipped.
        if ( hasPaintListeners ) {
            int len = plList.size();
            for ( int i = 0; i < len; i++) {
                PaintListener pl = (PaintListener)plList.get(i);
                if ( pl != null ) {
                    pl.paintComplete(this);
                }
            }
        }
    }

	@Override
    public long getPaintCount() {
        return _paintCount;
    }

    protected void addContainedRootVcs(ArrayList list, Component c, Class cl)
    {
        // Recursion stops at the first match, so matches nested inside a matching component are
        // not collected.
        if (cl.isInstance(c)) {
            list.add(c);
            return;
        }
        
        if ( c instanceof Container ) {
            Component[] children = ((Container) c).getComponents();
            
            for (int i = 0; i < children.length; i++) {
                addContainedRootVcs(list, children[i], cl);
            }
        }
    }
    

    /**
     * Get iterator to a list of contained VcIFs (i.e. all contained non child VcIFs)
     */
    public final Iterator getVcIterator(Class cl) {
        ArrayList sceneList = new ArrayList();
        
        addContainedRootVcs(sceneList, this, cl);
        
        return sceneList.iterator();
    }


    //
    // AnnotCapable
    //
    /**
     * Returns all available annotation groups.
     */
	@Override
    public String[] getAnnotationGroups() { return null; }
    
    /**
     * Returns array of annotation items.
     */
	@Override
    public String[] getAnnotationItems() { return null; }
    
    /**
     * Returns array of annotation items.
     */
	@Override
    public String[] getAnnotationItems(String agName) { return null; }
    
    /**
     * Sets active annotation group.
     */
	@Override
    public void setAnnotationGroup(String agName, boolean activate) {}
    
    /**
     * Activates, deactivates the array of annotation items.
     */
	@Override
    public void setAnnotationItems(String[] names, boolean activate) {}
    
    // query
    /**
     * Gets the status, ie. active, off for the specified array of annotation items.
     */
	@Override
    public void queryAnnotationItems(String[] names, boolean[] status) {}
    
    /**
     * Gets the status, ie. active, off for the specified annotation item.
     */
	@Override
    public boolean queryAnnotationItem(String name){ return false; }
    
    /**
     * Sets overall annotation layer visibility.
     */
	@Override
    public void setAnnotationVisible(boolean annotVisible) {}
    
    /**
     * Gets overall annotation visibility.
     */
	@Override
    public boolean isAnnotationVisible() { return false; }
    
    // misc
    /**
     * Sets annotation generator class.
     */
	@Override
    public void setAnnotationGenerator(Class annotGenCl, Properties p) {}
    
    /**
     * Gets active annotation generator class.
     */
	@Override
    public XpAnnotationGenerator getAnnotationGenerator() { return null; }
    
    /**
     * Sets annotation color.
     */
	@Override
    public void setAnnotationColor(Color annotColor) {}
    
    /**
     * Get current annotation color.
     */
	@Override
    public Color getAnnotationColor() { return null; }

    /**
     * Apply specified language to annotation.
     */
    public final void setAnnotationLanguage(String lang) {
        this.lang = lang;
        applyAnnotationLanguage(lang);
    }
    
    /**
     * Get the current annotation language.
     */
    public final String getAnnotationLanguage() {
    	return lang;
    }

    protected void applyAnnotationLanguage(String lang){}

    
    //
    // DICOM-related
    //
    /**
     * The ComponentCreator to render other components in this viewport i.e. Annotation, Crose, etc.
     * Not supported by this implementation.
     */
    public void setComponentCreator(ComponentCreator rc) {
        throw new UnsupportedOperationException("Method setComponentCreator() not yet implemented.");
    }

    /**
     * Called by creator/destructor to ensure viewport calls dispose
     * on this related functions.
     */
    public void dispose() {
    }

    /**
     * Clears all current rendered grahics from the viewport.
     */
    public void clearGraphics() {
    }

    public final long getRepaintCount() {
        return _repaintCount;
    }

    public final void request_repaint() {
        repaint();
        // Counts requests, not actual paints. Swing may merge several repaint calls into one
        // paintComponent.
        _repaintCount ++;
    }

    public final void auto_repaint() {
        if ( autoRepaint ) {
            request_repaint();
        }
    }


    /**
     * Creates a new viewport with same settings as this viewport.
     * This default implementation returns null.
     * @return XpViewport instance
     */
    public Object clone() {
        return null;
    }

    /**
     * Get the XpImage at the specified index in this viewport.
     *
     */
    public abstract XpImage getImageAt( int index);

    /**
     * The viewport renders into a java.awt.Printable for DICOM or true printing.
     * <p>
     * This generic implementation uses the clone() method to capture
     * the display & renders into the print objact with correct aspect ratio.
     *
     * @return java.awt.Printable containing image printable, null if the viewport cannot be cloned
     */
	@Override
    public Printable getPrintable() {
        // Subclasses must override clone for printing to work. The default clone returns null, so
        // no printable is produced.
        XpViewport vpClone = (XpViewport)clone();
        if ( vpClone != null ) {
            return new VpDicomPrintable(vpClone);
        }
        else
            return null;
    }

    /**
     * Default printable renders the vp clone with uniform aspect ratio.
     *
     */
    private static class VpDicomPrintable implements DicomPrintable {
        private XpViewport vp = null;
        private XpComponentSave cs = new XpComponentSave();
        public VpDicomPrintable( XpViewport vp) { this.vp = vp; }
        public String getESIString() { return null; }
        public String getOriginalImagePath() { return null; }
        
        /**
         * Prints the viewport clone on the first page only.
         *
         */
        public int print(Graphics graphics, PageFormat pageFormat, int pageIndex)
            throws PrinterException {
            // Only a single page, index 0, is ever produced.
            if (pageIndex > 0) {
                return NO_SUCH_PAGE;
            }
            
            int w = (int)pageFormat.getImageableWidth();
            int h = (int)pageFormat.getImageableHeight();
            int x = (int)pageFormat.getImageableX();
            int y = (int)pageFormat.getImageableY();
            int vp_w = vp.getWidth();
            int vp_h = vp.getHeight();
            
            // maintain aspect ratio of image as best as we can
            double ratio =  (double)vp_w/vp_h;
            double nw = h * ratio;
            double nh = w / ratio;
            
            int center_x = 0;
            // Fits the viewport inside the imageable area. If the height-bound width fits, the
            // width is narrowed and the image centered horizontally; otherwise the height is cut.
            // For example, a 100x200 viewport on a 400x500 area gives nw = 250 and center_x = 75.
            if ( nw <= w ) {
                center_x = (int)((w - nw) * 0.5);
                w = (int) nw;
            }
            else {
                h = (int) nh;
            }
            
            Graphics2D g2 = (Graphics2D) graphics;
            // Renders off-screen at the print size, with 4 as the oversampling argument, so the
            // on-screen viewport is left untouched.
            BufferedImage bi = cs.renderOffscreen(vp, w, h, 4);
            g2.translate(x+center_x,y);
            g2.drawImage(bi, 0, 0, null);
            return Printable.PAGE_EXISTS;
        }
    }

    protected static class MultiImageOpImage implements XpImage {
        private XpMultiImageOp miop = null;
        private int imageIndex = -1;
        public MultiImageOpImage( XpMultiImageOp miop, int index) {
            this.miop = miop;
            this.imageIndex = index;
        }
        
        public java.awt.image.RenderedImage getPixelData() {
            // Each call fetches the frame again from the operator, so the results follow any
            // change in the operator's frames.
            XpImage frame = miop.getFrame(imageIndex);
            return frame.getPixelData();
        }
        
        public double getPixelDimensionX() {
            return miop.getFrame(imageIndex).getPixelDimensionX();
        }
        
        public double getPixelDimensionY() {
            return miop.getFrame(imageIndex).getPixelDimensionY();
        }
        
        public XpSlice getSlice() {
            return miop.getFrame(imageIndex).getSlice();
        }
        
        public double getDefaultWindowWidth() {
            return miop.getFrame(imageIndex).getDefaultWindowWidth();
        }
        
        public double getDefaultWindowLevel() {
            return miop.getFrame(imageIndex).getDefaultWindowLevel();
        }
        
        public double getRescaleIntercept() {
            return miop.getFrame(imageIndex).getRescaleIntercept();
        }
        
        public double getRescaleSlope() {
            return miop.getFrame(imageIndex).getRescaleSlope();
        }
        
        public double getAzimuth() {
            return miop.getFrame(imageIndex).getAzimuth();
        }
    }


    public static class JamiIndexColorModel extends IndexColorModel {
        private int hash = 0;
        public JamiIndexColorModel( int[] cMap) {
            // This is a 16-bit map over ushort data with no alpha and no transparent index. The
            // map must be non-empty, because cMap[0] is read below.
            super( 16, cMap.length, cMap, 0, false, -1, DataBuffer.TYPE_USHORT );
            // hash combines the map identity with its first and last entries
            int first = cMap[0];
            int last = cMap[cMap.length - 1];
            // The array's identity hash is used, so two equal maps in separate arrays usually hash
            // differently.
            hash = cMap.hashCode() + first + last;
        }
        public int hashCode() { return hash; }
    }

    // Runnable that fires an int property change on a component once, then forgets it
    protected static class IntValueDispatcher implements Runnable {
        private int newVal = Integer.MIN_VALUE;
        private String propName = null;
        private JComponent jc = null;
        
        public IntValueDispatcher( String propName) {
            this.propName = propName;
        }
        
        public void setValues( JComponent jc, int newVal) {
            this.newVal = newVal; this.jc = jc;
        }
        
        public void run() {
            if ( jc != null ) {
                // Integer.MIN_VALUE is used as the old value so the change event is never
                // suppressed as equal. Setting jc to null afterwards makes each setValues fire at
                // most once.
                jc.firePropertyChange(propName, Integer.MIN_VALUE, newVal);
                jc = null;
            }
        }
    }

}
