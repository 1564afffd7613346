package evtanor;

import evtanor.dbapi.EvtaNor;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * The local database (see db/setup.sh), recreated from schema.sql once per test run,
 * so that every test starts from the reference rows alone.
 */
public final class TestDatabase {

	/** The database: evtanor, which the console programs name, unless -DtestDatabase names another. */
	public static final String NAME = System.getProperty("testDatabase", "evtanor");
	public static final String URL = "jdbc:postgresql://127.0.0.1:5432/" + NAME;
	public static final String USER = "evtanor";
	public static final String PASSWORD = "";

	private static EvtaNor evtaNor;

	private TestDatabase() {
	}

	/** Recreates the database on the first call; returns an EvtaNor connected to it. */
	public static synchronized EvtaNor evtaNor() throws Exception {
		if (evtaNor == null) {
			try (Connection admin = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/postgres", "postgres", "");
					Statement statement = admin.createStatement()) {
				statement.execute("DROP DATABASE IF EXISTS " + NAME + " WITH (FORCE)");
				statement.execute("CREATE DATABASE " + NAME + " OWNER evtanor ENCODING 'UTF8' TEMPLATE template0");
			}
			try (InputStream schema = TestDatabase.class.getResourceAsStream("/schema.sql");
					Connection connection = connection(); Statement statement = connection.createStatement()) {
				statement.execute(new String(schema.readAllBytes(), StandardCharsets.UTF_8));
				statement.execute("GRANT ALL ON ALL TABLES IN SCHEMA public TO dbuser, gnuser");
			}
			evtaNor = new EvtaNor(USER, PASSWORD, URL);
		}
		return evtaNor;
	}

	public static Connection connection() throws SQLException {
		return DriverManager.getConnection(URL, USER, PASSWORD);
	}
}
