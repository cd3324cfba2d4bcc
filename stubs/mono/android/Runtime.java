// Stand-in for the Mono for Android runtime: registering a Java peer binds each native method of
// its methods table (JNI RegisterNatives, through runtime.c). A bound call is logged and answered
// as a managed peer that adds nothing of its own would: by the Java base class's implementation
// of the callback, or null, 0 or false where the base has none.
package mono.android;

import android.util.Log;

import java.io.InputStream;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Runtime
{
	static final String TAG = "monodroid";

	private static final List<Binding> bindings = new ArrayList<>();

	static
	{
		// A JNI library belongs to one class loader, so each loader gets its own copy.
		try (InputStream in = Runtime.class.getResourceAsStream("libmonodroid.so"))
		{
			Path copy = Files.createTempFile("monodroid", ".so");
			copy.toFile().deleteOnExit();
			Files.copy(in, copy, StandardCopyOption.REPLACE_EXISTING);
			System.load(copy.toAbsolutePath().toString());
		}
		catch (Exception e)
		{
			throw new ExceptionInInitializerError(e);
		}
	}

	private static class Binding
	{
		final String managedType;
		final String name;
		final Class<?> returnType;
		final MethodHandle base;

		Binding(String managedType, Method n, MethodHandle base)
		{
			this.managedType = managedType;
			this.name = n.getName();
			this.returnType = n.getReturnType();
			this.base = base;
		}
	}

	public static void register(String managedType, Class<?> javaClass, String methods)
	{
		for (String line : methods.split("\n"))
		{
			if (line.isEmpty())
			{
				continue;
			}
			String[] fields = line.split(":");
			Method n = findNative(javaClass, fields[0], fields[1]);
			int id = -1;
			if (n != null)
			{
				synchronized (bindings)
				{
					id = bindings.size();
					bindings.add(new Binding(managedType, n, baseOf(javaClass, n)));
				}
			}
			// RegisterNatives fails, as on a device, when the line matches no native method.
			bind(javaClass, fields[0], fields[1], id);
		}
	}

	private static Method findNative(Class<?> javaClass, String name, String signature)
	{
		for (Method m : javaClass.getDeclaredMethods())
		{
			if (m.getName().equals(name) && Modifier.isNative(m.getModifiers())
					&& MethodType.methodType(m.getReturnType(), m.getParameterTypes()).toMethodDescriptorString().equals(signature))
			{
				return m;
			}
		}
		return null;
	}

	// The callback that n_X stands for is X, declared with the same parameters by the nearest
	// superclass; an abstract or missing one leaves no base to call.
	private static MethodHandle baseOf(Class<?> javaClass, Method n)
	{
		String name = n.getName().substring(2);
		for (Class<?> c = javaClass.getSuperclass(); c != null; c = c.getSuperclass())
		{
			Method m;
			try
			{
				m = c.getDeclaredMethod(name, n.getParameterTypes());
			}
			catch (NoSuchMethodException e)
			{
				continue;
			}
			if (Modifier.isPrivate(m.getModifiers()))
			{
				continue;
			}
			if (Modifier.isAbstract(m.getModifiers()))
			{
				return null;
			}
			try
			{
				return MethodHandles.privateLookupIn(javaClass, MethodHandles.lookup())
						.findSpecial(c, name, MethodType.methodType(m.getReturnType(), m.getParameterTypes()), javaClass);
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException(e);
			}
		}
		return null;
	}

	// Called by every bound native method with its boxed arguments. A primitive answer goes back
	// as a Long, which runtime.c narrows to the method's return type.
	static Object call(int id, Object self, Object[] args) throws Throwable
	{
		Binding b;
		synchronized (bindings)
		{
			b = bindings.get(id);
		}
		String shown = Arrays.deepToString(args);
		Log.i(TAG, b.managedType + " " + b.name + "(" + shown.substring(1, shown.length() - 1) + ") on "
				+ Thread.currentThread().getName());
		Object result = null;
		if (b.base != null)
		{
			Object[] all = new Object[args.length + 1];
			all[0] = self;
			System.arraycopy(args, 0, all, 1, args.length);
			result = b.base.invokeWithArguments(all);
		}
		if (!b.returnType.isPrimitive() || b.returnType == void.class)
		{
			return result;
		}
		if (result instanceof Boolean)
		{
			return (Boolean) result ? 1L : 0L;
		}
		return result == null ? 0L : ((Number) result).longValue();
	}

	private static native void bind(Class<?> javaClass, String name, String signature, int id);
}
