// Stand-in for the watch's Bluetooth LE radio as the phone's Android stack sees it under Robolectric:
// it advertises (a ScanResult with the 0x8800 service and the serial record, handed to
// ShadowBluetoothLeScanner), answers connectGatt (ShadowBluetoothDevice's connection interceptor)
// with its GATT table, and sits between ShadowBluetoothGatt and the app's BluetoothGattCallback.
// ShadowBluetoothGatt itself answers discoverServices, writeDescriptor, requestMtu and every
// writeCharacteristic (onCharacteristicWrite, GATT_SUCCESS); this class sees those callbacks on their
// way to the app, agrees the MTU, notes the subscriptions, hands each written value to FakeWatch and
// sends the watch's frames back as notifications of at most MTU - 3 bytes. It works on one thread of
// its own, as a watch does.
package standin.watch;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

final class WatchRadio {
    private final FakeWatch watch;
    private final ScheduledThreadPoolExecutor cpu = new ScheduledThreadPoolExecutor(1, r -> {
        Thread t = new Thread(r, "fake-watch");
        t.setDaemon(true);
        return t;
    });
    private volatile boolean inRange;
    /** The connection up now, or null. */
    private volatile Link link;

    WatchRadio(FakeWatch watch) {
        this.watch = watch;
        cpu.setKeepAliveTime(1, TimeUnit.SECONDS); // an idle watch holds no thread
        cpu.allowCoreThreadTimeOut(true);
    }

    void putInRange(Context context) {
        shadowOf((Application) context.getApplicationContext()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(watch.address);
        shadowOf(device).setName(watch.name);
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadowOf(device).setGattConnectionInterceptor(this::connecting);
        inRange = true;
        ScanResult seen = new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), -55, SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        scanner.addScanResult(seen); // every later startScan whose filters match gets it
        for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
            ScanCallback callback = scan.scanCallback();
            if (callback != null && (scan.scanFilters() == null || scan.scanFilters().isEmpty()
                    || scan.scanFilters().stream().anyMatch(f -> f.matches(seen))))
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, seen);
        }
    }

    /** Flags, the serial (0xFF record, before the service list, where ScanFilterUtils looks), service 0x8800, the name. */
    private byte[] advertisement() {
        ByteArrayOutputStream a = new ByteArrayOutputStream();
        a.writeBytes(new byte[]{2, 0x01, 0x06, 9, (byte) 0xFF});
        for (int i = 7; i >= 0; i--) a.write((int) (watch.serial >>> (8 * i)));
        a.writeBytes(new byte[]{3, 0x03, 0x00, (byte) 0x88});
        byte[] name = watch.name.getBytes(StandardCharsets.UTF_8);
        a.write(name.length + 1);
        a.write(0x09);
        a.writeBytes(name);
        return a.toByteArray();
    }

    /** The app called connectGatt: the watch answers with its table and comes up shortly after. */
    private void connecting(BluetoothGatt g) {
        if (!inRange) return;
        Link l = new Link(g, shadowOf(g).getGattCallback());
        shadowOf(g).setGattCallback(l);
        for (BluetoothGattService s : table()) {
            shadowOf(g).addDiscoverableService(s);
            for (BluetoothGattCharacteristic c : s.getCharacteristics())
                if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) shadowOf(g).allowCharacteristicNotification(c);
        }
        link = l;
        cpu.schedule(() -> {
            if (link == l) shadowOf(g).notifyConnection(watch.address);
        }, 20, TimeUnit.MILLISECONDS);
    }

    private BluetoothGattService[] table() {
        int nw = BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE;
        BluetoothGattService s8800 = service(FakeWatch.S8800);
        s8800.addCharacteristic(characteristic(FakeWatch.C8801, nw));
        s8800.addCharacteristic(characteristic(FakeWatch.C8802, nw));
        s8800.addCharacteristic(characteristic(FakeWatch.C8803, nw));
        BluetoothGattService s9900 = service(FakeWatch.S9900);
        s9900.addCharacteristic(characteristic(FakeWatch.C9901, nw));
        s9900.addCharacteristic(characteristic(FakeWatch.C9902, BluetoothGattCharacteristic.PROPERTY_WRITE));
        if (!watch.jieli) return new BluetoothGattService[]{s8800, s9900};
        BluetoothGattService sae00 = service(FakeWatch.SAE00);
        sae00.addCharacteristic(characteristic(FakeWatch.CAE01,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE));
        sae00.addCharacteristic(characteristic(FakeWatch.CAE02, BluetoothGattCharacteristic.PROPERTY_NOTIFY));
        return new BluetoothGattService[]{s8800, s9900, sae00};
    }

    private static BluetoothGattService service(UUID uuid) {
        return new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    }

    private static BluetoothGattCharacteristic characteristic(UUID uuid, int properties) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, properties, BluetoothGattCharacteristic.PERMISSION_WRITE);
        if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0)
            c.addDescriptor(new BluetoothGattDescriptor(FakeWatch.CCCD,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        return c;
    }

    boolean isConnected() {
        return link != null;
    }

    void disconnect() {
        cpu.execute(() -> {
            Link l = link;
            if (l != null) shadowOf(l.gatt).notifyDisconnection(watch.address);
        });
    }

    void outOfRange() {
        inRange = false;
        disconnect();
    }

    ScheduledFuture<?> schedule(Runnable r, long ms) {
        return cpu.schedule(r, ms, TimeUnit.MILLISECONDS);
    }

    /** Notifies on a characteristic the phone subscribed to, in pieces of at most MTU - 3 bytes. */
    void send(UUID characteristic, byte[] data) {
        cpu.execute(() -> {
            Link l = link;
            if (l == null || !l.subscribed.contains(characteristic)) return;
            int piece = Math.max(20, l.mtu - 3);
            for (int from = 0; from < data.length && link == l; from += piece) {
                // A characteristic object of the watch's own, so the app's writes on the same UUID
                // (another thread) never share a value buffer with a notification.
                BluetoothGattCharacteristic n = new BluetoothGattCharacteristic(characteristic, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
                n.setValue(Arrays.copyOfRange(data, from, Math.min(data.length, from + piece)));
                l.app.onCharacteristicChanged(l.gatt, n);
            }
        });
    }

    /** One connection: sits between its ShadowBluetoothGatt and the app's callback for it. */
    private final class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final BluetoothGattCallback app;
        final Set<UUID> subscribed = ConcurrentHashMap.newKeySet();
        volatile int mtu = 23;

        Link(BluetoothGatt gatt, BluetoothGattCallback app) {
            this.gatt = gatt;
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED && link == this) {
                link = null;
                watch.linkLost();
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            if (FakeWatch.CCCD.equals(d.getUuid())) {
                UUID c = d.getCharacteristic().getUuid();
                if (Arrays.equals(d.getValue(), BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)) subscribed.remove(c);
                else subscribed.add(c);
            }
            app.onDescriptorWrite(g, d, status);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            app.onDescriptorRead(g, d, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int requested, int status) {
            mtu = Math.max(23, Math.min(requested, watch.maxMtu));
            app.onMtuChanged(g, mtu, status);
            if (link == this) watch.mtuAgreed(mtu);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] v = c.getValue() == null ? new byte[0] : c.getValue().clone();
            UUID uuid = c.getUuid();
            // The acknowledgement first, as on air. The app writes its next piece only from a later
            // timer task, so this piece still reaches the watch before that one.
            app.onCharacteristicWrite(g, c, status);
            if (link == this) cpu.execute(() -> watch.written(uuid, v));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            app.onCharacteristicChanged(g, c);
        }
    }
}
