package com.britevo.wifi.event;

import com.britevo.wifi.model.Equipment;

/**
 * Posted once a discovered device has been registered with the server; carries the server's
 * Equipment.
 */
public class EquipmentEvent {
    private final Equipment equipment;

    public EquipmentEvent(Equipment equipment) {
        this.equipment = equipment;
    }

    public Equipment getEquipment() {
        return equipment;
    }
}
