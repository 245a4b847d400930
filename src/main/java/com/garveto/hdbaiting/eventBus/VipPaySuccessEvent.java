/*
 * Carries no data; posting it is by itself the signal that a VIP payment was validated.
 */
package com.garveto.hdbaiting.eventBus;

public class VipPaySuccessEvent {
}
