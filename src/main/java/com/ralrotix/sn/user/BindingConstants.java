package com.ralrotix.sn.user;

public class BindingConstants {
    /**
     * This is a compile-time constant, so other classes inline the value 1. Changing it means
     * recompiling them.
     */
    public static final int ALL = 1;

    /**
     * The address variable of the address layouts; AddressItemBinding and EditAddressBinding
     * report its changes with this id.
     */
    public static final int address = 2;

}
