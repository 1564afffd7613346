/*
 * Shows a modal message that the connection to the database failed: two lines of text come from
 * this class's resource map, and a single button closes the dialog. The constructor builds the
 * components and then makes that button the default. Once shown, the dialog keeps its caller
 * waiting until closeDialog disposes it.
 */
package evtanor.editor;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * Modal dialog telling the user that the connection to the database could not be made.
 */
public class ConnectionDialog extends JDialog {

    private JButton closeButton;
    private JLabel infoLabel1;
    private JLabel infoLabel2;

    public ConnectionDialog() {
        // Modality has to be set before the dialog is shown; setVisible(true) then blocks the
        // caller until the dialog is disposed.
        setModal(true);
        initComponents();
        // Must run after initComponents, because closeButton is still null before it; pressing
        // Enter then triggers the button.
        getRootPane().setDefaultButton(closeButton);
    }

    /**
     * Closes the dialog.
     */
    @Action
    public void closeDialog() {
        // Disposing a modal dialog ends the wait of whoever showed it.
        dispose();
    }

    /**
     * Initializes the dialog components.
     */
    private void initComponents() {
        closeButton = new JButton();
        infoLabel1 = new JLabel();
        infoLabel2 = new JLabel();

        // Closing from the title bar disposes the dialog, just as the button does.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        ResourceMap resourceMap = Application.getInstance(EvtaNorEditorApp.class).getContext()
                .getResourceMap(ConnectionDialog.class);
        setTitle(resourceMap.getString("Form.title")); // NOI18N
        setName("connectionDialog"); // NOI18N

        infoLabel1.setText(resourceMap.getString("infoLabel1.text")); // NOI18N
        infoLabel1.setName("infoLabel1"); // NOI18N

        infoLabel2.setText(resourceMap.getString("infoLabel2.text")); // NOI18N
        infoLabel2.setName("infoLabel2"); // NOI18N

        // The action map is bound to this instance, so the button calls closeDialog on this
        // dialog; the key must match the @Action method's name.
        ActionMap actionMap = Application.getInstance(EvtaNorEditorApp.class).getContext()
                .getActionMap(ConnectionDialog.class, this);
        closeButton.setAction(actionMap.get("closeDialog")); // NOI18N
        closeButton.setName("closeButton"); // NOI18N

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // One column: both labels left-aligned and the button pushed to the right edge.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(infoLabel1)
                                        .addComponent(infoLabel2)
                                        .addComponent(closeButton, GroupLayout.Alignment.TRAILING))
                                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(infoLabel1)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(infoLabel2)
                                .addGap(18, 18, 18)
                                .addComponent(closeButton)
                                .addContainerGap())
        );

        // Sizes the dialog to the preferred sizes of its components, so it must come after the
        // layout is set up.
        pack();
    }
}
