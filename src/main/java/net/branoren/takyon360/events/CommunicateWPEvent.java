/*
 * Carries a communicate job's outcome over the EventBus: Success wraps the parsed
 * CommunicateResponse and Fail carries a message string through FailEvent, so subscribers tell the
 * two apart by the posted class.
 */
package net.branoren.takyon360.events;

import net.branoren.takyon360.models.CommunicateResponse;

public class CommunicateWPEvent {

    public static class Success {
        private final CommunicateResponse communicateResponse;

        public Success(CommunicateResponse communicateResponse) {
            this.communicateResponse = communicateResponse;
        }

        public CommunicateResponse getCommunicateResponse() {
            return communicateResponse;
        }
    }

    public static class Fail extends FailEvent {
        public Fail(String ex) {
            super(ex);
        }
    }
}
