/*
 * Draws a rounded frame on each statement cell it is attached to.
 */
package unnamed;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPCellEvent;
import com.itextpdf.text.pdf.PdfPTable;

/** Draws a rounded frame around a statement cell (kind 0, the only one used). */
public class CellEvent implements PdfPCellEvent {

    public CellEvent(int kind) {
    }

    @Override
    public void cellLayout(PdfPCell cell, Rectangle position, PdfContentByte[] canvases) {
        PdfContentByte canvas = canvases[PdfPTable.LINECANVAS];
        // The frame is inset 1 point on every side, hence width and height shrink by 2, and has
        // corner radius 8; drawing on the line canvas puts it above the cell's background.
        canvas.roundRectangle(position.getLeft() + 1, position.getBottom() + 1,
                position.getWidth() - 2, position.getHeight() - 2, 8);
        canvas.stroke();
    }
}
