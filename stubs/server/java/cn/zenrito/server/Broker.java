package cn.zenrito.server;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import java.io.IOException;
import java.util.Properties;

/**
 * The MQTT broker the live rooms chat through (the app's Paho MqttAndroidClient, a topic a live): an
 * embedded Moquette on this machine, started with the server, anonymous clients allowed, nothing kept on
 * disk, no websocket, no telemetry.
 * Setting: app.mqtt.host, the host and port it listens on (localhost:1883 by default); the app connects
 * to "tcp://" + that.
 */
final class Broker {
    private final Server server = new Server();

    /** Starts the broker on the port of app.mqtt.host. */
    Broker() throws IOException {
        String host = System.getProperty("app.mqtt.host", "localhost:1883");
        int colon = host.lastIndexOf(':');
        Properties config = new Properties();
        config.setProperty("host", colon < 0 ? host : host.substring(0, colon));
        config.setProperty("port", colon < 0 ? "1883" : host.substring(colon + 1));
        config.setProperty("websocket_port", "disabled");
        config.setProperty("allow_anonymous", "true");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("telemetry_enabled", "false");
        server.startServer(new MemoryConfig(config));
        StubServer.log("MQTT broker on tcp://" + (colon < 0 ? host + ":1883" : host));
    }

    void stop() {
        server.stopServer();
    }
}
