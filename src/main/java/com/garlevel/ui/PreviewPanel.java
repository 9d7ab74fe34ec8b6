/*
 * Shows a running copy of the container being edited and feeds it mouse input. reset serializes
 * the editing container through MenuSerilize, loads the bytes back with Util.loadContainer and
 * registers the panel as that container's EventManager. A background loop calls repaint fps times
 * a second. paintComponent draws into a fixed 1280x1280 offscreen image and scales it by zoom,
 * while the mouse handlers divide coordinates by the same scale. A click event from the container
 * replaces the view with a red notice until the next reset.
 */
package com.garlevel.ui;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.MenuSerilize;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class PreviewPanel extends JPanel implements Runnable, MouseMotionListener, MouseListener, EventManager {

    /**
     * Must be at least 1 before startPaintThread, since run divides 1000 by it; the frame's slider
     * keeps it between 1 and 20.
     */
    private int fps;
    /**
     * volatile so that stopThread, called on the Swing thread, ends the loop in the paint thread.
     * It is never set back to true, so a panel runs its loop only once.
     */
    private volatile boolean isRunning = true;
    boolean clicked = false;
    Control clickedControl;
    BufferedImage image;
    Graphics buffredGraphics;
    private int zoom = 100;
    /**
     * Null until reset finds an editing container; each input handler checks it.
     */
    private ScrollableContainer loadedContainer;
    private PreviewFrame parent;

    public PreviewPanel(PreviewFrame parent) {
        addMouseMotionListener(this);
        addMouseListener(this);
        this.parent = parent;
        setSize(1280, 1280);
        init();
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(1280, 1280);
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void startPaintThread() {
        (new Thread(this)).start();
    }

    public void stopThread() {
        isRunning = false;
    }

    @Override
    public void run() {
        while (isRunning) {
            // Read on each pass, so FPS changes apply on the next frame. Example: 12 fps gives
            // 1000 / 12 = 83 ms.
            int delay = 1000 / fps;
            try {
                // An interrupted sleep is ignored and the loop just repaints early.
                Thread.sleep(delay);
            } catch (Exception e) {
            }
            // repaint only queues a paint on the Swing thread, so painting itself does not run on
            // this thread.
            repaint();
        }
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        parent.setTitle("Preview - (" + e.getX() + " , " + e.getY() + ")");
    }

    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mousePressed(MouseEvent e) {
        if(loadedContainer != null) {
            float scale =  (float)zoom / 100f;
            // Screen pixels are mapped back to container pixels. Example: at zoom 200, a press at
            // (300, 100) reaches the container as (150, 50).
            float x = e.getX() / scale;
            float y = e.getY() / scale;
            loadedContainer.pointerPressed((int) x, (int) y);
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        if (loadedContainer != null) {
            float scale =  (float)zoom / 100f;
            float x = e.getX() / scale;
            float y = e.getY() / scale;
            loadedContainer.pointerReleased((int) x, (int) y);
        }
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        if (loadedContainer != null) {
            float scale =  (float)zoom / 100f;
            float x = e.getX() / scale;
            float y = e.getY() / scale;
            loadedContainer.pointerDragged((int) x, (int) y);
        }
    }

    @Override
    public void mouseEntered(MouseEvent e) {

    }

    @Override
    public void mouseExited(MouseEvent e) {
    }

    public void reset() {
        // Clearing the click flags returns the view from the red notice to the live container.
        clickedControl = null;
        clicked = false;
        if (FrameEditingHandler.getInstance().getEditingContainer() != null) {
            FrameEditingHandler.getInstance().fillResourceManagerProperties();
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // The preview then works on a container rebuilt from these bytes rather than on
                // the editor's own object.
                MenuSerilize.serialize(FrameEditingHandler.getInstance().getEditingContainer(), bos);
                byte[] data = bos.toByteArray();
                loadedContainer = Util.loadContainer(data);
                Util.prepareDisplay(loadedContainer);
                loadedContainer.setEventManager(this);
            } catch (Exception e) {
                // On failure a dialog is shown and the stack trace printed; loadedContainer keeps
                // whatever value it had reached.
                JOptionPane.showMessageDialog(this, "Problem while loading data.");
                e.printStackTrace();
            }
        }
    }

    public void keyPressed(int code) {
        if (loadedContainer != null) {
            // The same code is passed as both arguments.
            loadedContainer.keyPressed(code, code);
        }
    }

    @Override
    public void event(Event event) {
        // event id 0: a control was clicked
        if (event.getEventId() == 0) {
            clickedControl = event.getSource();
            clicked = true;
        }
    }

    public void init() {
        image = new BufferedImage(1280, 1280, BufferedImage.TYPE_INT_ARGB);
        buffredGraphics = image.getGraphics();
    }

    @Override
    protected void paintComponent(Graphics g) {
        // The click notice stays up until reset clears clicked.
        if (clicked) {
            buffredGraphics.setColor(Color.RED);
            buffredGraphics.fillRect(0, 0, getWidth(), getHeight());
            buffredGraphics.setColor(Color.WHITE);
            buffredGraphics.drawString(clickedControl.toString() + " Clicked.", getWidth() >> 1, getHeight() >> 1);
        } else {
            buffredGraphics.setColor(Color.WHITE);
            buffredGraphics.fillRect(0, 0, getWidth(), getHeight());
            if (loadedContainer != null) {
                buffredGraphics.setClip(0, 0, getWidth(), getHeight());
                loadedContainer.paintUI(buffredGraphics);
            }
        }
        // Scaled size of the whole 1280x1280 image. Example: zoom 50 gives 640x640.
        int finalWidth = image.getWidth() * zoom / 100;
        int finalHeight = image.getHeight() * zoom / 100;
        g.setColor(Color.white);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        g.drawImage(image, 0, 0, finalWidth, finalHeight, this);
    }

    public void doCustomDrawing(Graphics g) {
    }

    /**
     * Drops the offscreen image; init must run again before the next paint, which uses both
     * fields.
     */
    public void clear() {
        image = null;
        buffredGraphics = null;
        System.gc();
    }
}
