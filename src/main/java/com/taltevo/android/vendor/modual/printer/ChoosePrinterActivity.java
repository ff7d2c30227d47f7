package com.taltevo.android.vendor.modual.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.printer.adapter.PrinterAdapter;
import com.taltevo.android.vendor.modual.printer.common.WorkService;
import com.taltevo.android.vendor.modual.printer.model.Printer;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the Bluetooth receipt printer: paired devices first, then devices found by a scan (marked
 * new). Tapping one connects the printer service to it and prints the order PrinterController
 * holds. The running screen is kept in instance so a Bluetooth state change doesn't open a second
 * one.
 */
public class ChoosePrinterActivity extends BaseFragmentActivity {

    /**
     * Set in onCreate and cleared in onDestroy only if it still refers to this screen, so an older
     * screen being destroyed doesn't clear a newer one.
     */
    public static ChoosePrinterActivity instance;

    private final List<Printer> printers = new ArrayList<>();
    private PrinterAdapter adapter;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * onDestroy unregisters only when this is true. Unregistering a receiver that was never
     * registered throws IllegalArgumentException.
     */
    private boolean receiverRegistered;

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, ChoosePrinterActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private final BroadcastReceiver foundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null) {
                    addPrinter(device, true);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_printer);
        setTitle(R.string.printer_choose_title);
        instance = this;

        ListView listView = (ListView) findViewById(R.id.list);
        adapter = new PrinterAdapter(this, printers);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Printer printer = adapter.getItem(position);
                if (printer != null) {
                    connectAndPrint(printer);
                }
            }
        });

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Without Bluetooth the list stays empty and no receiver is registered.
        if (bluetoothAdapter == null) {
            ToastManager.showToastShort(this, getString(R.string.printer_bluetooth_unsupported));
            return;
        }
        // Missing Bluetooth permissions throw SecurityException here. Paired devices already added
        // stay listed.
        try {
            for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
                addPrinter(device, false);
            }
            // Registered before startDiscovery so no ACTION_FOUND result is missed.
            registerReceiver(foundReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
            receiverRegistered = true;
            bluetoothAdapter.startDiscovery();
        } catch (SecurityException e) {
            ToastManager.showToastShort(this, getString(R.string.printer_bluetooth_denied));
        }
    }

    /**
     * Devices whose address or name can't be read without permission are skipped.
     */
    private void addPrinter(BluetoothDevice device, boolean isNew) {
        String address;
        String name;
        try {
            address = device.getAddress();
            name = device.getName();
        } catch (SecurityException e) {
            return;
        }
        // Deduplicated by MAC address, so a paired printer that the scan finds again keeps its
        // paired (not new) entry. A null address is never matched.
        for (Printer printer : printers) {
            if (address != null && address.equals(printer.getMacAddress())) {
                return;
            }
        }
        Printer printer = new Printer();
        printer.setName(name);
        printer.setMacAddress(address);
        printer.setInNew(isNew);
        printers.add(printer);
        adapter.notifyDataSetChanged();
    }

    private void connectAndPrint(Printer printer) {
        // If the printer thread isn't running, the service is started and nothing prints; the user
        // has to tap again.
        if (WorkService.workThread == null) {
            startService(new Intent(this, WorkService.class));
            ToastManager.showToastShort(this, getString(R.string.printer_not_ready));
            return;
        }
        try {
            if (bluetoothAdapter != null) {
                // Discovery is stopped before connecting; an ongoing scan slows Bluetooth
                // connections.
                bluetoothAdapter.cancelDiscovery();
            }
        } catch (SecurityException ignored) {
            // Discovery may already have stopped without the scan permission.
        }
        // The connection and the print commands run in order on the printer thread, so the order
        // prints once the connection stands.
        WorkService.workThread.connectBt(printer.getMacAddress());
        PrinterController.getInstance().printOrder();
        // Closing the screen before the print finishes; the work continues on the printer thread.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate, which is skipped when Bluetooth is absent or
        // denied.
        if (receiverRegistered) {
            unregisterReceiver(foundReceiver);
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
