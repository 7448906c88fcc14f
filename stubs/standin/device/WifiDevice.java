// Plain stand-in for the Wi-Fi writing device that MyUdp discovers (a device; not rebuilt).
package standin.device;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;

/**
 * Answers device discovery over UDP: a datagram "REQUEST_DEVICE_DISCOVERY" on its port gets the
 * reply "ID=<id>" sent back to the sender's address and port. Other datagrams are ignored.
 */
public final class WifiDevice {
    public static final int DEFAULT_PORT = 6999;
    private static final String REQUEST = "REQUEST_DEVICE_DISCOVERY";

    private static DatagramSocket socket;
    private static Thread thread;

    private WifiDevice() {
    }

    /** Starts answering on the port (stopping an earlier responder first). */
    public static synchronized void start(int port, String id) throws SocketException {
        stop();
        final DatagramSocket s = new DatagramSocket(port);
        final byte[] reply = ("ID=" + id).getBytes(StandardCharsets.US_ASCII);
        socket = s;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[1024];
                while (!s.isClosed()) {
                    DatagramPacket in = new DatagramPacket(buffer, buffer.length);
                    try {
                        s.receive(in);
                        String message = new String(in.getData(), in.getOffset(), in.getLength(), StandardCharsets.US_ASCII).trim();
                        if (REQUEST.equals(message)) {
                            s.send(new DatagramPacket(reply, reply.length, in.getSocketAddress()));
                        }
                    } catch (IOException e) {
                        if (!s.isClosed()) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, "wifi-device-" + port);
        thread.setDaemon(true);
        thread.start();
    }

    public static synchronized void stop() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
        if (thread != null) {
            try {
                thread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
    }

    /** Runs a device on port 6999 with the id given as the first argument (default "standin-device"). */
    public static void main(String[] args) throws Exception {
        String id = args.length > 0 ? args[0] : "standin-device";
        start(DEFAULT_PORT, id);
        System.out.println("Wi-Fi writing device " + id + " answering discovery on UDP port " + DEFAULT_PORT);
        thread.join();
    }
}
