// Stand-in for React Native's message queue thread: its companion settles a future.
package com.facebook.react.bridge.queue;

import com.facebook.react.common.futures.SimpleSettableFuture;

public class MessageQueueThreadImpl {
    public static final class Companion {
        private Companion() {
        }

        public static void a(SimpleSettableFuture<?> future) {
            future.set(null);
        }
    }
}
