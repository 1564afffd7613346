/*
 * Shows a modal, non-resizable dialog with the application's title, description, version and
 * vendor, all read from the resource map. The constructor runs initComponents, which creates the
 * labels, binds the close button to the closeAboutBox action and lays everything out, then makes
 * that button the default. Clicking it, pressing Enter or closing the window all dispose the
 * dialog.
 */
package evtanor.editor;

import java.awt.Frame;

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
 * Dialog showing the title, version, vendor and description of the application.
 */
public class AboutBox extends JDialog {

    private JButton closeButton;
    private JLabel appTitleLabel;
    private JLabel appDescLabel;
    private JLabel versionLabel;
    private JLabel appVersionLabel;
    private JLabel vendorLabel;
    private JLabel appVendorLabel;

    public AboutBox(Frame parent) {
        // True makes the dialog modal, so it blocks input to the parent frame until it is
        // disposed.
        super(parent, true);
        initComponents();
        // Must come after initComponents, since closeButton is null before it; as the default
        // button it fires when Enter is pressed anywhere in the dialog.
        getRootPane().setDefaultButton(closeButton);
    }

    /**
     * Closes the dialog.
     */
    @Action
    public void closeAboutBox() {
        // Same effect as closing the window, which DISPOSE_ON_CLOSE also turns into dispose.
        dispose();
    }

    /**
     * Initializes the dialog components. The application texts come from the
     * application resources, the parent of this dialog's resource map.
     */
    private void initComponents() {
        closeButton = new JButton();
        appTitleLabel = new JLabel();
        appDescLabel = new JLabel();
        versionLabel = new JLabel();
        appVersionLabel = new JLabel();
        vendorLabel = new JLabel();
        appVendorLabel = new JLabel();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // Each getString key below must be defined in this map or in the application resources it
        // falls back to.
        ResourceMap resourceMap = Application.getInstance(EvtaNorEditorApp.class).getContext()
                .getResourceMap(AboutBox.class);
        setTitle(resourceMap.getString("Form.title")); // NOI18N
        setName("aboutBox"); // NOI18N
        setResizable(false);

        // The action map is built for this instance, so the key "closeAboutBox" resolves to the
        // @Action method above; renaming that method without changing the key leaves the button
        // without an action.
        ActionMap actionMap = Application.getInstance(EvtaNorEditorApp.class).getContext()
                .getActionMap(AboutBox.class, this);
        // The button gets no setText, so its caption comes from the action.
        closeButton.setAction(actionMap.get("closeAboutBox")); // NOI18N
        closeButton.setName("closeButton"); // NOI18N

        appTitleLabel.setText(resourceMap.getString("Application.title")); // NOI18N
        appTitleLabel.setName("appTitleLabel"); // NOI18N

        appDescLabel.setText(resourceMap.getString("Application.description")); // NOI18N
        appDescLabel.setName("appDescLabel"); // NOI18N

        // versionLabel and vendorLabel are fixed captions; the app* labels beside them hold the
        // values.
        versionLabel.setText(resourceMap.getString("versionLabel.text")); // NOI18N
        versionLabel.setName("versionLabel"); // NOI18N

        appVersionLabel.setText(resourceMap.getString("Application.version")); // NOI18N
        appVersionLabel.setName("appVersionLabel"); // NOI18N

        vendorLabel.setText(resourceMap.getString("vendorLabel.text")); // NOI18N
        vendorLabel.setName("vendorLabel"); // NOI18N

        appVendorLabel.setText(resourceMap.getString("Application.vendor")); // NOI18N
        appVendorLabel.setName("appVendorLabel"); // NOI18N

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, title and description span the width, captions form one column and values
        // the next, and the close button is pushed to the right edge.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(appTitleLabel)
                                        .addComponent(appDescLabel)
                                        .addGroup(layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(versionLabel)
                                                        .addComponent(vendorLabel))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(appVersionLabel)
                                                        .addComponent(appVendorLabel)))
                                        .addComponent(closeButton, GroupLayout.Alignment.TRAILING))
                                .addContainerGap())
        );
        // Vertically: title, description, an 18-pixel gap, the two caption-value rows aligned on
        // their text baselines, another 18-pixel gap, then the button.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(appTitleLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(appDescLabel)
                                .addGap(18, 18, 18)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(versionLabel)
                                        .addComponent(appVersionLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(vendorLabel)
                                        .addComponent(appVendorLabel))
                                .addGap(18, 18, 18)
                                .addComponent(closeButton)
                                .addContainerGap())
        );

        // Sizes the dialog to the layout's preferred sizes; since it is not resizable, that size
        // stays fixed.
        pack();
    }
}
