/*
 * Keeps one ROAPEventInterface per thread in a static ThreadLocal and passes each one stored by
 * the static setter to a single register callback shared by all threads.
 */
package com.lge.UDAP.ROAP.Event;

public class ROAPEventInterfaceStorage {

    private static ThreadLocal<ROAPEventInterface> threadLocalRoapEventInterface = new ThreadLocal<ROAPEventInterface>();

    private static EventInterfaceRegister eventInterfaceRegister;

    public static void setRoapEventInterface(ROAPEventInterface roapEventInterface)
    {
        threadLocalRoapEventInterface.set(roapEventInterface);
        // The value is already stored for this thread before this call, so a register that was
        // never set throws NullPointerException after the store.
        eventInterfaceRegister.OnEventInterfaceRegister(roapEventInterface);
    }

    public static ROAPEventInterface getRoapEventInterface()
    {
        // Returns null on a thread that has not stored a value.
        return threadLocalRoapEventInterface.get();
    }

    /**
     * Stores the value for the calling thread without calling the register.
     */
    public ROAPEventInterfaceStorage(ROAPEventInterface roapEventInterface)
    {
        ROAPEventInterfaceStorage.threadLocalRoapEventInterface.set(roapEventInterface);
    }

    /**
     * Writes a static field from an instance method, so the most recent call on any instance
     * replaces the register for all threads.
     */
    public void setOnEventInterfaceRegister(EventInterfaceRegister eventInterfaceregister){
        ROAPEventInterfaceStorage.eventInterfaceRegister = eventInterfaceregister;
    }

    public static interface EventInterfaceRegister {
        public void OnEventInterfaceRegister(ROAPEventInterface eventInterface);
    }
}
