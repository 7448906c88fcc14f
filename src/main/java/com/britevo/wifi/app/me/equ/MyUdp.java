/*
 * Finds a device on the network and registers it. A background thread sends a discovery datagram
 * to the given host and waits for a single reply. It pulls the device id from that reply and posts
 * it to the server. The server's Equipment is then published on the EventBus as an EquipmentEvent.
 * One socket serves each request and is closed afterwards.
 */
package com.britevo.wifi.app.me.equ;

import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.event.EquipmentEvent;
import com.britevo.wifi.model.Equipment;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class MyUdp {

    /**
     * Runs on a new thread because Android forbids network access on the main thread; the call
     * returns at once.
     */
    public static void check(String host) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                send(host);
            }
        }).start();
    }

    /**
     * Waits up to 15 s, as long as the setup screen does, for one reply. Any failure is only
     * printed, and no event is posted.
     */
    public static void send(String host) {
        DatagramSocket datagramSocket = null;
        try {
            InetAddress inetAddr = InetAddress.getByName(host);
            datagramSocket = new DatagramSocket();
            datagramSocket.setSoTimeout(15000);
            byte[] bs = "REQUEST_DEVICE_DISCOVERY".getBytes();
            // 24 is the byte length of the request text, so the whole message goes to port 6999.
            DatagramPacket dp = new DatagramPacket(bs, 24, inetAddr, 6999);// 创建发送数据对象
            datagramSocket.send(dp);
            receive(datagramSocket);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (SocketException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (datagramSocket != null)
                datagramSocket.close();
        }
    }

    private static void receive(DatagramSocket datagramSocket) {

        try {
            byte[] bs = new byte[1024];
            StringBuffer sbMsg = new StringBuffer();
            // 接收的数据包
            DatagramPacket dp = new DatagramPacket(bs, bs.length);
            System.out.println("监听广播端口打开：");
            // Blocks until a datagram arrives or the timeout expires. A timeout raises an
            // IOException, which is caught below.
            datagramSocket.receive(dp);// 接受数据 到dp
            // The new buffer is zero-filled, so the loop stops at the end of the reply or at its
            // first zero byte. Each byte becomes one char, which reads only ASCII text correctly.
            for (int i = 0; i < 1024; i++) {
                if (bs[i] == 0x0)
                    break;
                sbMsg.append((char) bs[i]);
            }
            System.out.println("收到广播消息：" + sbMsg.toString());
            // Takes the first "ID=" followed by non-space characters; a reply "ID=A1B2 VER=3"
            // yields "A1B2". A reply without a match posts nothing.
            Pattern pattern = Pattern.compile("ID=(\\S+)");
            Matcher m = pattern.matcher(sbMsg);
            if (m.find()) {
                Equipment e=new Equipment();
                e.setDevice_id(m.group(1));
                API.getService().postEquipment(e).subscribe(new MySubscriber<Equipment>() {
                    @Override
                    public void onNext(Equipment equipment) {
                        EventBus.getDefault().post(new EquipmentEvent(equipment));
                    }
                });
            }
        } catch (SocketException e1) {
            e1.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }
}
