/*
 * Stand-in for the Mono for Android runtime: the native half of mono.android.Runtime. bind()
 * gives each native method of a methods table its own entry point, a libffi closure, and
 * registers it with JNI RegisterNatives. The closure boxes the call's arguments into an Object[]
 * and hands them to Runtime.call, then unboxes the answer to the method's return type.
 * Only the JNI types the peers use are handled: V, Z, I, J, objects and arrays.
 */
#include <jni.h>
#include <ffi.h>
#include <stdlib.h>
#include <string.h>

struct binding
{
	ffi_cif cif;
	jclass runtime;
	jmethodID call;
	jint id;
	char ret;
	int argc;
	char *args;
	ffi_type **types;
};

static jobject box(JNIEnv *env, char type, void *value)
{
	const char *cls, *sig;
	jclass c;
	jmethodID valueOf;
	switch (type)
	{
	case 'Z':
		cls = "java/lang/Boolean";
		sig = "(Z)Ljava/lang/Boolean;";
		break;
	case 'I':
		cls = "java/lang/Integer";
		sig = "(I)Ljava/lang/Integer;";
		break;
	case 'J':
		cls = "java/lang/Long";
		sig = "(J)Ljava/lang/Long;";
		break;
	default:
		return *(jobject *) value;
	}
	c = (*env)->FindClass(env, cls);
	valueOf = (*env)->GetStaticMethodID(env, c, "valueOf", sig);
	switch (type)
	{
	case 'Z':
		return (*env)->CallStaticObjectMethod(env, c, valueOf, *(jboolean *) value);
	case 'I':
		return (*env)->CallStaticObjectMethod(env, c, valueOf, *(jint *) value);
	default:
		return (*env)->CallStaticObjectMethod(env, c, valueOf, *(jlong *) value);
	}
}

static void handle(ffi_cif *cif, void *ret, void **values, void *data)
{
	struct binding *b = data;
	JNIEnv *env = *(JNIEnv **) values[0];
	jobject self = *(jobject *) values[1];
	jclass objectClass = (*env)->FindClass(env, "java/lang/Object");
	jobjectArray args = (*env)->NewObjectArray(env, b->argc, objectClass, NULL);
	jobject result;
	jlong number = 0;
	int i;
	for (i = 0; i < b->argc; i++)
	{
		(*env)->SetObjectArrayElement(env, args, i, box(env, b->args[i], values[i + 2]));
	}
	result = (*env)->CallStaticObjectMethod(env, b->runtime, b->call, b->id, self, args);
	if (b->ret == 'L' || b->ret == '[')
	{
		*(jobject *) ret = result;
		return;
	}
	if (b->ret == 'V')
	{
		return;
	}
	if (result != NULL && !(*env)->ExceptionCheck(env))
	{
		jclass numberClass = (*env)->FindClass(env, "java/lang/Number");
		number = (*env)->CallLongMethod(env, result, (*env)->GetMethodID(env, numberClass, "longValue", "()J"));
	}
	if (b->ret == 'J')
	{
		*(jlong *) ret = number;
	}
	else
	{
		/* A small integer result is written as a whole ffi_arg. */
		*(ffi_sarg *) ret = (ffi_sarg) number;
	}
}

static ffi_type *ffi_type_of(char type)
{
	switch (type)
	{
	case 'V':
		return &ffi_type_void;
	case 'Z':
		return &ffi_type_uint8;
	case 'I':
		return &ffi_type_sint32;
	case 'J':
		return &ffi_type_sint64;
	default:
		return &ffi_type_pointer;
	}
}

/* Skips one JNI type in a signature and returns where the next one starts. */
static const char *skip_type(const char *p)
{
	while (*p == '[')
	{
		p++;
	}
	if (*p == 'L')
	{
		p = strchr(p, ';');
	}
	return p + 1;
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind(JNIEnv *env, jclass runtime, jclass peer, jstring name, jstring signature, jint id)
{
	const char *sig = (*env)->GetStringUTFChars(env, signature, NULL);
	const char *p;
	struct binding *b = calloc(1, sizeof *b);
	void *code;
	ffi_closure *closure;
	JNINativeMethod method;
	int i;

	for (p = sig + 1; *p != ')'; p = skip_type(p))
	{
		b->argc++;
	}
	b->args = malloc(b->argc + 1);
	b->types = malloc((b->argc + 2) * sizeof *b->types);
	b->types[0] = &ffi_type_pointer;
	b->types[1] = &ffi_type_pointer;
	for (i = 0, p = sig + 1; *p != ')'; p = skip_type(p), i++)
	{
		b->args[i] = *p;
		b->types[i + 2] = ffi_type_of(*p);
	}
	b->ret = p[1];
	b->id = id;
	b->runtime = (*env)->NewGlobalRef(env, runtime);
	b->call = (*env)->GetStaticMethodID(env, runtime, "call", "(ILjava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");

	closure = ffi_closure_alloc(sizeof(ffi_closure), &code);
	if (ffi_prep_cif(&b->cif, FFI_DEFAULT_ABI, b->argc + 2, ffi_type_of(b->ret), b->types) != FFI_OK
			|| ffi_prep_closure_loc(closure, &b->cif, handle, b, code) != FFI_OK)
	{
		(*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalStateException"), "libffi could not prepare the call");
	}
	else
	{
		method.name = (char *) (*env)->GetStringUTFChars(env, name, NULL);
		method.signature = (char *) sig;
		method.fnPtr = code;
		(*env)->RegisterNatives(env, peer, &method, 1);
		(*env)->ReleaseStringUTFChars(env, name, method.name);
	}
	(*env)->ReleaseStringUTFChars(env, signature, sig);
}
