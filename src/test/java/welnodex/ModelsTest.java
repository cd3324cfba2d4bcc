package welnodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static welnodex.Monodroid.activated;

import android.content.Intent;
import android.os.Parcel;

import java.io.Serializable;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import welnodex.model.BacSiModel;
import welnodex.model.NguoiDungModel;
import welnodex.model.PhongkhamModel;

/** The doctor, user and clinic models travel between screens as Serializable extras. */
@RunWith(RobolectricTestRunner.class)
public class ModelsTest
{
	@Before
	public void clearLog()
	{
		ShadowLog.clear();
	}

	@Test
	public void modelsTravelInAnIntent() throws Throwable
	{
		Intent sent = new Intent()
				.putExtra("doctor", new BacSiModel())
				.putExtra("user", new NguoiDungModel())
				.putExtra("clinic", new PhongkhamModel());
		Parcel parcel = Parcel.obtain();
		sent.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Intent received = Intent.CREATOR.createFromParcel(parcel);
		parcel.recycle();

		for (String key : List.of("doctor", "user", "clinic"))
		{
			Serializable model = received.getSerializableExtra(key);
			assertEquals(sent.getSerializableExtra(key).getClass(), model.getClass());
			assertNotSame(sent.getSerializableExtra(key), model);
		}
		// Reading a model back makes no second managed peer.
		assertEquals(List.of(activated("Model.BacSiModel", ""),
				activated("Model.NguoiDungModel", ""),
				activated("Model.PhongkhamModel", "")), Monodroid.log());
	}
}
