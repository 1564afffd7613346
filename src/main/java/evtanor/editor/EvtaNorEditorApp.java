package evtanor.editor;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application. It is started with the user name, the password and the
 * JDBC URL of the database as its three command line arguments.
 */
public class EvtaNorEditorApp extends SingleFrameApplication {

    private String username;
    private String password;
    private String databaseUrl;

    /**
     * Keeps the command line arguments for startup.
     */
    @Override
    protected void initialize(String[] args) {
        username = args[0];
        password = args[1];
        databaseUrl = args[2];
    }

    /**
     * Creates and shows the main window. The view must be shown before anything touches the
     * main frame, otherwise the framework makes an empty default view the main view.
     */
    @Override
    protected void startup() {
        try {
            show(new EvtaNorEditorView(this, username, password, databaseUrl));
        } catch (Exception ex) {
            Logger.getLogger(EvtaNorEditorApp.class.getName()).log(Level.SEVERE, null, ex);
            exit();
        }
    }

    /**
     * A convenient static getter for the application instance.
     * @return the instance of EvtaNorEditorApp
     */
    public static EvtaNorEditorApp getApplication() {
        return Application.getInstance(EvtaNorEditorApp.class);
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
        launch(EvtaNorEditorApp.class, args);
    }
}
