package me.dalvetec;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import stubs.StubServer;

/** Loads PlotsOne from its plugin.yml into the server stand-in, in a new folder for each test. */
abstract class ServerTest {
    /**
     * A new folder for each test, so plots.yml never carries over between tests.
     */
    @TempDir
    File folder;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private StubServer server;

    @BeforeEach
    void startServer() throws Exception {
        // Autoflush, so each printed line is in the buffer when run reads it.
        server = new StubServer(folder, new PrintStream(output, true, StandardCharsets.UTF_8));
        // The test class path holds plugin.yml and the plug-in's main class.
        server.load(getClass().getClassLoader());
    }

    /** Runs the console lines, as typed at the server stand-in, and returns the lines they printed. */
    List<String> run(String... lines) {
        // Only what these lines print is returned; earlier output, such as "Enabled", is dropped.
        output.reset();
        for (String line : lines)
            server.console(line);
        return output.toString(StandardCharsets.UTF_8).lines().toList();
    }

    YamlConfiguration plotsFile() {
        // Read again on every call, so it shows what the plug-in last saved.
        return YamlConfiguration.loadConfiguration(new File(folder, "plugins/PlotsOne/plots.yml"));
    }
}
