package me.jagdeep.papertrail.timber;

import timber.log.Timber;

/**
 * Stand-in for the Papertrail Timber tree (a remote log service), written from the app's calls:
 * the builder takes the remote log settings, and the tree sends nothing off this machine. It
 * takes the messages at the built priority and above and drops them; the app's other tree writes
 * them to the device log.
 */
public final class PapertrailTree extends Timber.Tree {
    private final int priority;

    private PapertrailTree(int priority) {
        this.priority = priority;
    }

    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority >= this.priority;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // Nothing leaves this machine.
    }

    public static final class Builder {
        private int priority;

        public Builder system(String system) {
            return this;
        }

        public Builder program(String program) {
            return this;
        }

        public Builder logger(String logger) {
            return this;
        }

        public Builder host(String host) {
            return this;
        }

        public Builder port(int port) {
            return this;
        }

        public Builder priority(int priority) {
            this.priority = priority;
            return this;
        }

        public PapertrailTree build() {
            return new PapertrailTree(priority);
        }
    }
}
