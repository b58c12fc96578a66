package standin;

import android.content.Intent;
import android.provider.ContactsContract;
import android.widget.TextView;

import com.selvobex.callerid.theme15.CallerID;
import com.selvobex.callerid.theme15.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Example start, doing the dialer app's part on an incoming call: puts the contacts of
 * stubs/contacts.csv (name,number,company,title) into the contacts stand-in, starts CallerID with
 * the number given as -Dnumber=..., and prints what the screen shows. Run it with the README's
 * start command.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomingCall {
    @Test
    public void ring() throws IOException {
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        for (String line : Files.readAllLines(Paths.get("stubs/contacts.csv"))) {
            String[] f = line.split(",", -1);
            ContactsProvider.addContact(RuntimeEnvironment.getApplication().getContentResolver(),
                    f[0], f[1], f[2].isEmpty() ? null : f[2], f[3].isEmpty() ? null : f[3]);
        }
        Intent intent = new Intent().putExtra("CONTACT_PHONENUMBER", System.getProperty("number"));
        CallerID screen = Robolectric.buildActivity(CallerID.class, intent).setup().get();
        System.out.println("Name:    " + ((TextView) screen.findViewById(R.id.callerid_callername)).getText());
        System.out.println("Number:  " + ((TextView) screen.findViewById(R.id.callerid_callerphonenumber)).getText());
        System.out.println("Company: " + ((TextView) screen.findViewById(R.id.callerid_callercompany)).getText());
    }
}
