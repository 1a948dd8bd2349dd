/*
 * Stand-in for LWUIT's Form: a title bar on top, the components laid out below it and a bar at
 * the bottom with one equal cell per command.
 */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.layouts.Layout;
import com.sun.lwuit.list.DefaultListCellRenderer;
import com.sun.lwuit.plaf.UIManager;

import java.util.Vector;

import javax.microedition.lcdui.Font;

public class Form {

    static final int PRESSED = 0;
    static final int RELEASED = 1;
    static final int DRAGGED = 2;

    final Label title;
    final Vector components = new Vector();
    final Vector commands = new Vector();
    /**
     * Stays null until setLayout is called, and paint then fails, unlike an LWUIT form, which
     * starts with a FlowLayout.
     */
    private Layout layout;

    public Form(String title) {
        this.title = new Label(title);
    }

    public Label getTitleComponent() {
        return title;
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    public void addComponent(Component cmp) {
        cmp.form = this;
        components.addElement(cmp);
    }

    /**
     * The constraint is ignored here, unlike LWUIT, which passes it to the layout, so BorderLayout
     * knows the region.
     */
    public void addComponent(Object constraints, Component cmp) {
        addComponent(cmp);
    }

    public void addCommand(Command cmd) {
        commands.addElement(cmd);
    }

    /** With at most two commands a form never draws a command menu list, so the renderer goes unused. */
    public void setMenuCellRenderer(DefaultListCellRenderer menuCellRenderer) {
    }

    public void show() {
        Display display = Display.getInstance();
        display.current = this;
        display.repaint();
    }

    private static int barHeight() {
        return Font.getDefaultFont().getHeight() + 4;
    }

    void paint(javax.microedition.lcdui.Graphics g, int width, int height) {
        int bar = barHeight();
        int fg = UIManager.getInstance().getColor("fgColor", 0x000000);
        title.setBounds(0, 0, width, bar);
        layout.layoutContainer(components, 0, bar, width, height - 2 * bar);
        g.setColor(UIManager.getInstance().getColor("bgColor", 0xffffff));
        g.fillRect(0, 0, width, height);
        Graphics graphics = new Graphics(g);
        paint(title, g, graphics, fg);
        for (int i = 0; i < components.size(); i++) {
            paint((Component) components.elementAt(i), g, graphics, fg);
        }
        g.setClip(0, 0, width, height);
        g.setColor(fg);
        g.drawLine(0, bar - 1, width, bar - 1);
        g.drawLine(0, height - bar, width, height - bar);
        for (int i = 0; i < commands.size(); i++) {
            String name = ((Command) commands.elementAt(i)).name;
            int cell = width / commands.size();
            g.drawString(name, cell * i + cell / 2, height - bar + 2, Graphics.TOP_CENTER);
        }
    }

    private static void paint(Component cmp, javax.microedition.lcdui.Graphics g, Graphics graphics, int fg) {
        g.translate(cmp.x, cmp.y);
        g.setClip(0, 0, cmp.width, cmp.height);
        g.setColor(fg);
        cmp.paint(graphics);
        g.translate(-cmp.x, -cmp.y);
    }

    /** Passes a tap to the command under it on the bottom bar, or to the component under it. */
    void pointer(int type, int x, int y) {
        Display display = Display.getInstance();
        if (y >= display.getHeight() - barHeight()) {
            if (type == RELEASED && commands.size() > 0) {
                Command cmd = (Command) commands.elementAt(x * commands.size() / display.getWidth());
                cmd.actionPerformed(new ActionEvent(null));
            }
            return;
        }
        for (int i = 0; i < components.size(); i++) {
            Component cmp = (Component) components.elementAt(i);
            if (x >= cmp.x && x < cmp.x + cmp.width && y >= cmp.y && y < cmp.y + cmp.height) {
                if (type == PRESSED) {
                    cmp.pointerPressed(x, y);
                } else if (type == RELEASED) {
                    cmp.pointerReleased(x, y);
                } else {
                    cmp.pointerDragged(x, y);
                }
                return;
            }
        }
    }
}
