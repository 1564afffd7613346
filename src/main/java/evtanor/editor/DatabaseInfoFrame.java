/*
 * Shows a small window with the database URL and the connected user name. initComponents builds
 * two caption labels, whose texts come from the resource map, and two value labels. The
 * constructor then fills the value labels from its arguments.
 */
package evtanor.editor;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * Frame showing the URL of the database and the user connected to it.
 */
public class DatabaseInfoFrame extends JFrame {

    /**
     * The caption labels hold resource-map text; the content labels hold the values passed to the
     * constructor.
     */
    private JLabel urlLabel;
    private JLabel urlContentLabel;
    private JLabel userLabel;
    private JLabel userContentLabel;

    /**
     * Both arguments are shown exactly as given; the frame is only built here, and the caller
     * makes it visible.
     */
    public DatabaseInfoFrame(String databaseUrl, String username) {
        initComponents();
        // The value labels exist only after initComponents, so their texts can only be set after
        // it.
        urlContentLabel.setText(databaseUrl);
        userContentLabel.setText(username);
    }

    /**
     * Initializes the frame components.
     */
    private void initComponents() {
        urlLabel = new JLabel();
        urlContentLabel = new JLabel();
        userLabel = new JLabel();
        userContentLabel = new JLabel();

        // Closing disposes only this frame, not the application.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        // Texts are looked up by key, such as "urlLabel.text", in the resources kept for this
        // class.
        ResourceMap resourceMap = Application.getInstance(EvtaNorEditorApp.class).getContext()
                .getResourceMap(DatabaseInfoFrame.class);
        setTitle(resourceMap.getString("Form.title")); // NOI18N
        setName("databaseInfoFrame"); // NOI18N

        urlLabel.setText(resourceMap.getString("urlLabel.text")); // NOI18N
        urlLabel.setName("urlLabel"); // NOI18N
        // The value labels get no resource text; the constructor fills them instead.
        urlContentLabel.setName("urlContentLabel"); // NOI18N

        userLabel.setText(resourceMap.getString("userLabel.text")); // NOI18N
        userLabel.setName("userLabel"); // NOI18N
        userContentLabel.setName("userContentLabel"); // NOI18N

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Two columns: captions on the left and values on the right, each column left-aligned.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(urlLabel)
                                        .addComponent(userLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(urlContentLabel)
                                        .addComponent(userContentLabel))
                                .addContainerGap())
        );
        // Each caption shares a baseline with its value, so each pair reads as one row.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(urlLabel)
                                        .addComponent(urlContentLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(userLabel)
                                        .addComponent(userContentLabel))
                                .addContainerGap())
        );

        // Computes the window size from the preferred sizes of the laid-out labels.
        pack();
    }
}
