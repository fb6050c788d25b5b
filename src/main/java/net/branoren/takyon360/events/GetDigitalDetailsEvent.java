/*
 * Posted by DigitalResourceDetailsJob on the EventBus: Success once a 202 reply has been parsed
 * into a DigitalDetailsResponse, and Fail with a fixed text on any other status or with the thrown
 * exception's message.
 */
package net.branoren.takyon360.events;

import net.branoren.takyon360.models.DigitalDetailsResponse;

public class GetDigitalDetailsEvent {

    public static class Success {
        private final DigitalDetailsResponse digitalDetailsResponse;

        public Success(DigitalDetailsResponse digitalDetailsResponse) {
            this.digitalDetailsResponse = digitalDetailsResponse;
        }

        public DigitalDetailsResponse getDigitalDetailsResponse() {
            return digitalDetailsResponse;
        }
    }

    public static class Fail extends FailEvent {
        public Fail(String ex) {
            super(ex);
        }
    }
}
