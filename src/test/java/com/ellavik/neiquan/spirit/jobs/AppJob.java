package com.ellavik.neiquan.spirit.jobs;

import com.ellavik.neiquan.spirit.TestSupport;

import org.junit.After;

/**
 * Base of the job tests: after each test the app's requests still in flight are answered, so that
 * no answer of one test is handed to the screens of the next.
 */
public abstract class AppJob {

    @After
    public void answersDelivered() {
        TestSupport.answersDelivered();
    }
}
