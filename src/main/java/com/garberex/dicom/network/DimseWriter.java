/*
 * Turns one DIMSE message, its command and optional data set, into P-DATA-TF PDUs written to the
 * wrapped stream, using one reused buffer sized to the maximum PDU length. write resets the buffer
 * and streams the command through the inner PDataTFOutputStream. It then ends the command PDV,
 * either by sending it in its own PDU or by starting a data PDV in the same buffer. The inner
 * stream fills curbuf and calls flushPDataTF each time the buffer runs full, so curbuf, curoffset,
 * pdvstart and writingCmd are state shared by all of them.
 */
package com.garberex.dicom.network;

import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class DimseWriter
{
  // -- Attributes --

  private OutputStream out;

  private Dimse dimse;

  private boolean writingCmd;

  /**
   * Holds one PDU: bytes 0-5 are the PDU header, followed by PDVs that each start with a 6-byte
   * header (4-byte length, context ID, control byte).
   */
  private byte[] curbuf;

  /**
   * Next free byte in curbuf; it restarts at 12, past the PDU header and the first PDV header.
   */
  private int curoffset;

  /**
   * Offset of the current PDV header, 6 for the first PDV in each PDU.
   */
  private int pdvstart;

  // -- Constructors --

  public DimseWriter(OutputStream out)
  {
    this.out = out;
  }

  // -- Methods --
  
  void write(Dimse dimse, int maxpdusize, boolean sequndeflen, boolean separatedatapdv, int transfersyntax, boolean groupLengths) throws IOException, DicomException
  {
    this.dimse = dimse;
    
    if (curbuf == null || curbuf.length < maxpdusize)
    {
      curbuf = new byte[maxpdusize];
    }
    curoffset = 12;
    pdvstart = 6;
    
    DicomObject command = dimse.getCommand();
    PDataTFOutputStream pdout = new PDataTFOutputStream();

    writingCmd = true;
    command.write(pdout, false, 8193, sequndeflen);

    if (dimse.getDataSet() != null || dimse.isDeferredWriting())
    {
      // With separate PDVs the command is sent now as its last fragment; otherwise its PDV is
      // closed and a data PDV starts in the same buffer.
      if (separatedatapdv)
        flushPDataTF(true);
      else
        flushPDV(true);
    }

    if (dimse.isDeferredWriting())
    {
      writingCmd = false;
      // The caller writes the data set into this stream and must close it, which sends the final
      // PDU with the last-fragment bit set.
      dimse.setDataSetOutputStream(pdout);
    }
    else
    {
      if (dimse.getDataSet() != null)
      {
        DicomObject dataset = dimse.getDataSet();
        writingCmd = false;
        // Progress is reported only while a data set is written here, not for the command or the
        // deferred path.
        reportProgress = true;
        dataset.write(pdout, false, transfersyntax, sequndeflen, groupLengths);
      }
      pdout.close();
      reportProgress = false;
    }
  }

  private void flushPDV(boolean last)
  {
    // Example: a 100-byte command leaves curoffset at 112, so pdvlen is 102 (context ID, control
    // byte and data); pdvstart then moves to 112 and curoffset to 118, reserving the next PDV
    // header.
    int pdvlen = curoffset - pdvstart - 4;
    curbuf[pdvstart] = (byte) (pdvlen >> 24);
    curbuf[pdvstart + 1] = (byte) (pdvlen >> 16);
    curbuf[pdvstart + 2] = (byte) (pdvlen >> 8);
    curbuf[pdvstart + 3] = (byte) pdvlen;
    curbuf[pdvstart + 4] = (byte) dimse.getPresentationContextId();
    // Bit 0 marks a command fragment and bit 1 the last fragment; each bit is set or cleared
    // explicitly because the reused buffer keeps bytes from earlier messages.
    if (writingCmd)
      curbuf[pdvstart + 5] |= 1;
    else
      curbuf[pdvstart + 5] &= ~1;
    if (last)
      curbuf[pdvstart + 5] |= 2;
    else
      curbuf[pdvstart + 5] &= ~2;
    pdvstart += pdvlen + 4;
    curoffset += 6;
  }

  private void flushPDataTF(boolean last) throws IOException
  {
    // The PDU length excludes the 6-byte PDU header.
    int pdatalen = curoffset - 6;

    curbuf[0] = 0x04;
    curbuf[2] = (byte) (pdatalen >> 24);
    curbuf[3] = (byte) (pdatalen >> 16);
    curbuf[4] = (byte) (pdatalen >> 8);
    curbuf[5] = (byte) pdatalen;

    int pdvlen = curoffset - pdvstart - 4;
    curbuf[pdvstart] = (byte) (pdvlen >> 24);
    curbuf[pdvstart + 1] = (byte) (pdvlen >> 16);
    curbuf[pdvstart + 2] = (byte) (pdvlen >> 8);
    curbuf[pdvstart + 3] = (byte) pdvlen;
    curbuf[pdvstart + 4] = (byte) dimse.getPresentationContextId();
    if (writingCmd)
      curbuf[pdvstart + 5] |= 1;
    else
      curbuf[pdvstart + 5] &= ~1;
    if (last)
      curbuf[pdvstart + 5] |= 2;
    else
      curbuf[pdvstart + 5] &= ~2;

    out.write(curbuf, 0, curoffset);
    fireDataBytesSent(curoffset - 12);
    curoffset = 12;
    pdvstart = 6;
  }
  
  // -- OutputStream writing P-DATA-TF PDUs
  
  class PDataTFOutputStream extends OutputStream
  {
    // -- Attributes
    
    private byte[] temp = new byte[1];
    
    // -- OutputStream methods

    @Override
    public void write(int b) throws IOException {
      temp[0] = (byte) b;
      write(temp, 0, 1);
    }
    
    @Override
    public void write(byte[] b, int off, int len) throws IOException {
      if (b == null)
        throw new NullPointerException();
      else if ((off < 0) || (len < 0) || (off + len > b.length))
        throw new IndexOutOfBoundsException();
      
      int n = len;
      while (n > 0)
      {
        int w = Math.min(n, curbuf.length - curoffset);
        
        System.arraycopy(b, off, curbuf, curoffset, w);
        
        curoffset += w;
        off += w;
        n -= w;
        
        // When a pass fills the buffer exactly, the next pass copies zero bytes and then flushes,
        // so a full buffer is sent only once more bytes arrive or on close.
        if (w < n)
          flushPDataTF(false);
      }
    }
    
    @Override
    public void close() throws IOException {
      flushPDataTF(true);
    }
  }
  
  // -- Report progress
  
  private List progressListeners = new ArrayList();
  
  private boolean reportProgress = false;
  
  synchronized void addProgressListener(
      AssociationIOProgressListener progressListener)
  {
    progressListeners.add(progressListener);
  }
  
  synchronized void removeProgressListener(
      AssociationIOProgressListener progressListener)
  {
    progressListeners.remove(progressListener);
  }

  synchronized void fireDataBytesSent(long numberOfBytes)
  {
    if (!reportProgress) return;
    for (Iterator it = progressListeners.iterator() ; it.hasNext() ;)
    {
      AssociationIOProgressListener progressListener =
        (AssociationIOProgressListener) it.next();
      progressListener.dataBytesSent(numberOfBytes);
    }    
  }
}
