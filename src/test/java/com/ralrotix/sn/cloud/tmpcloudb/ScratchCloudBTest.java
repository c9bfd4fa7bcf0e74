package com.ralrotix.sn.cloud.tmpcloudb;

import android.provider.ContactsContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScratchCloudBTest {
    @Test
    public void q() {
        System.out.println("SCRATCH " + RuntimeEnvironment.getApplication().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null));
    }
}
