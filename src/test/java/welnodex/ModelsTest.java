package welnodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static welnodex.Monodroid.activated;

import android.content.Intent;
import android.os.Parcel;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

import mono.android.IGCUserPeer;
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

	/** The intent as another screen receives it, written to a Parcel and read back. */
	private static Intent sendThroughParcel(Intent sent)
	{
		Parcel parcel = Parcel.obtain();
		sent.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Intent received = Intent.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		return received;
	}

	@Test
	public void modelsTravelInAnIntent() throws Throwable
	{
		Intent sent = new Intent()
				.putExtra("doctor", new BacSiModel())
				.putExtra("user", new NguoiDungModel())
				.putExtra("clinic", new PhongkhamModel());
		Intent received = sendThroughParcel(sent);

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

	// The collector's references belong to this process's peer: a model holding one still
	// travels, and its copy holds none.
	@Test
	public void referencesHeldForTheCollectorStayBehind() throws Throwable
	{
		List<IGCUserPeer> models = List.of(new BacSiModel(), new NguoiDungModel(), new PhongkhamModel());
		Intent sent = new Intent();
		for (IGCUserPeer model : models)
		{
			model.monodroidAddReference(new Object());
			sent.putExtra(model.getClass().getName(), (Serializable) model);
		}
		Intent received = sendThroughParcel(sent);

		for (IGCUserPeer model : models)
		{
			Field refList = model.getClass().getDeclaredField("refList");
			refList.setAccessible(true);
			assertNull(refList.get(received.getSerializableExtra(model.getClass().getName())));
		}
	}
}
