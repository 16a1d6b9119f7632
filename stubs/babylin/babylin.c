/*
 * Stand-in for the BabyLIN USB-LIN adapter's library (BabyLIN.dll) with the Casco motor ECU behind it.
 * The device can't be had here: this plays the adapter and the ECU, nothing more. Maven builds it with gcc
 * into target/classes/BabyLIN.dll, where ConnectECU loads it through JNA (babylin.BabyLIN.Dll).
 *
 * Adapter: one port, two channels (1 = LIN); the bus description (frames, signals, schedules) comes from
 * the SDF file; a thread runs the started schedule, one frame about every 10 ms, and hands each frame to
 * the registered callback. ECU: end positions 33000 and 34000, starts at 33500; MOVREQ Up/Down move it
 * with current drawn and stop at an end with the block error set until it moves away; Initialize sets
 * INIT and NORM; Move-to-saved-position drives to the memory position of its 48-byte parameter set, which
 * master requests write (blocks 55 01 02 04 08 10) and read (requests 11 12 14 18 1B).
 */
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <string.h>
#include <time.h>

#define PORT_NR 1
#define DEVICE_HANDLE 0x4C0000LL
#define CHANNEL_COUNT 2
#define LIN_CHANNEL 1
#define LIN_HANDLE (DEVICE_HANDLE + 1 + LIN_CHANNEL)
#define ALL_FRAMES 255
#define MAX_SIGNALS 64
#define MAX_SLOTS 8

#define FRAME_MOVREQ 0x20
#define FRAME_CASCORESP 0x21
#define FRAME_MASTERREQ 0x3C
#define FRAME_SLAVERESP 0x3D

#define CMD_UP 1
#define CMD_DOWN 2
#define CMD_MOVE_TO_SAVED 3
#define CMD_INITIALIZE 5

#define END_MIN 33000
#define END_MAX 34000
#define STEP 5
#define CURRENT_MOVING 26 /* about 2.0 A */
#define VOLTAGE_IDLE 153  /* about 12.0 V */
#define VOLTAGE_MOVING 150
#define STATUS_INIT 0x20
#define STATUS_NORM 0x10
#define ERROR_BLOCK 0x01

typedef struct {
	int32_t portNr;
} BLC_PORTINFO;

typedef struct {
	int32_t frameId;
	int32_t lenOfData;
	uint8_t frameData[8];
	uint8_t checksum;
} BLC_FRAME;

typedef void (*BLC_frame_callback_func)(int64_t handle, BLC_FRAME *frame);

typedef struct {
	int nr;
	char name[32];
	int frame;
	int byte;
} signal_t;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

/* adapter */
static int device_open, sdf_loaded;
static signal_t signals[MAX_SIGNALS];
static int signal_count;
static int schedule[2][MAX_SLOTS], schedule_length[2];
static int bus_running, running_schedule, slot;
static pthread_t bus_thread;
static BLC_frame_callback_func frame_callback;
static int frame_reported[64], all_frames_reported;
static uint8_t frame_data[64][8];
static uint8_t master_request[8], slave_response[8];
static int request_new, response_pending;

/* ECU */
static int position = 33500, status, errors, current, packet;
static uint8_t parameters[48] = {
	0x55, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF,
	0x01, 115, 121, 198, 204, 105, 92, 39,
	0x02, 20, 15, 45, 5, 100, 40, 0xFF,
	0x04, 28, 28, 1, 0x83, 0xD6, 0x01, 0xF4, /* anti-pinch on, memory position 33750, reset type 2 length 500 */
	0x08, 1, 0x01, 0x2C, 0xFF, 0xFF, 0x01, 0x2C, /* reset type 2, type 3 length 300, type 1 min length 300 */
	0x10, 0, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF};

static int valid_handle(int64_t handle) {
	return device_open && handle >= DEVICE_HANDLE && handle <= DEVICE_HANDLE + CHANNEL_COUNT;
}

static uint8_t lin_checksum(const uint8_t *data, int length) {
	unsigned sum = 0;
	for (int i = 0; i < length; i++) {
		sum += data[i];
		if (sum > 0xFF) {
			sum -= 0xFF;
		}
	}
	return (uint8_t)~sum;
}

/* One MOVREQ command of the ECU: moves a step, stops at an end with the block error until it leaves it */
static void ecu_command(int command) {
	int target = position;
	if (command == CMD_UP) {
		target = position + STEP;
	} else if (command == CMD_DOWN) {
		target = position - STEP;
	} else if (command == CMD_MOVE_TO_SAVED) {
		int saved = parameters[28] << 8 | parameters[29];
		target = saved > position ? (saved - position > STEP ? position + STEP : saved)
		                          : (position - saved > STEP ? position - STEP : saved);
	} else if (command == CMD_INITIALIZE) {
		status |= STATUS_INIT | STATUS_NORM;
	}
	current = target != position ? CURRENT_MOVING : 0;
	if (target != position && (target >= END_MAX || target <= END_MIN)) {
		target = target >= END_MAX ? END_MAX : END_MIN;
		errors |= ERROR_BLOCK;
	} else if (target != position) {
		errors &= ~ERROR_BLOCK;
	}
	position = target;
}

/* The ECU's answer to a master request: stores a programming block or gives a stored one back */
static void ecu_request(void) {
	static const uint8_t writes[] = {0x55, 0x01, 0x02, 0x04, 0x08, 0x10};
	static const uint8_t reads[] = {0x11, 0x12, 0x14, 0x18, 0x1B};
	for (int block = 0; block < 6; block++) {
		if (master_request[0] == writes[block]) {
			memcpy(parameters + 8 * block, master_request, 8);
			memset(slave_response, 0xFF, 8);
			slave_response[0] = master_request[0];
			response_pending = 1;
		}
	}
	for (int block = 1; block <= 5; block++) {
		if (master_request[0] == reads[block - 1]) {
			slave_response[0] = master_request[0];
			memcpy(slave_response + 1, parameters + 8 * block + 1, 7);
			response_pending = 1;
		}
	}
}

/* Fills the frame of the given id as the bus carries it now; 0 where the slot stays empty */
static int bus_frame(int id, BLC_FRAME *frame) {
	uint8_t *data = frame->frameData;
	memset(frame, 0, sizeof *frame);
	frame->frameId = id;
	frame->lenOfData = 8;
	if (id == FRAME_MOVREQ) {
		frame->lenOfData = 1;
		data[0] = frame_data[FRAME_MOVREQ][0];
		ecu_command(data[0]);
	} else if (id == FRAME_CASCORESP) {
		uint8_t packets[2][8] = {
			{1, position & 0xFF, position >> 8, current, current ? VOLTAGE_MOVING : VOLTAGE_IDLE, END_MAX & 0xFF, END_MAX >> 8, 0},
			{2, END_MIN & 0xFF, END_MIN >> 8, status, errors, 0, 0, 0}};
		packet = (packet + 1) % 2;
		memcpy(data, packets[packet], 8);
	} else if (id == FRAME_MASTERREQ) {
		memcpy(data, master_request, 8);
		if (request_new) {
			request_new = 0;
			ecu_request();
		}
	} else if (id == FRAME_SLAVERESP && response_pending) {
		response_pending = 0;
		memcpy(data, slave_response, 8);
	} else {
		return 0;
	}
	frame->checksum = lin_checksum(data, frame->lenOfData);
	return 1;
}

static void *bus_run(void *unused) {
	struct timespec frame_time = {0, 10 * 1000 * 1000};
	(void)unused;
	for (;;) {
		BLC_FRAME frame;
		BLC_frame_callback_func callback = NULL;
		pthread_mutex_lock(&lock);
		if (!bus_running) {
			pthread_mutex_unlock(&lock);
			return NULL;
		}
		int id = schedule[running_schedule][slot];
		slot = (slot + 1) % schedule_length[running_schedule];
		if (bus_frame(id, &frame) && (frame_reported[id] || all_frames_reported)) {
			callback = frame_callback;
		}
		pthread_mutex_unlock(&lock);
		if (callback) {
			callback(LIN_HANDLE, &frame);
		}
		nanosleep(&frame_time, NULL);
	}
}

static void bus_stop(void) {
	pthread_mutex_lock(&lock);
	int was_running = bus_running;
	bus_running = 0;
	pthread_mutex_unlock(&lock);
	if (was_running && !pthread_equal(pthread_self(), bus_thread)) {
		pthread_join(bus_thread, NULL);
	}
}

static const signal_t *find_signal(const char *name, long long nr) {
	for (int i = 0; i < signal_count; i++) {
		if (name ? strcmp(signals[i].name, name) == 0 : signals[i].nr == nr) {
			return &signals[i];
		}
	}
	return NULL;
}

int BLC_getBabyLinPorts(BLC_PORTINFO *ports, int *size) {
	if (ports == NULL || size == NULL || *size < 1) {
		return 0;
	}
	ports[0].portNr = PORT_NR;
	*size = 1;
	return 1;
}

int64_t BLC_open(int portNr) {
	if (portNr != PORT_NR) {
		return 0;
	}
	device_open = 1;
	return DEVICE_HANDLE;
}

/* Reads the bus description: "signal <nr> <name> <frame id> <byte>" and "schedule <nr> <frame ids>" lines */
int BLC_loadSDF(int64_t handle, const char *path, int download) {
	char line[256];
	(void)download;
	if (handle != DEVICE_HANDLE || !device_open || path == NULL) {
		return -1;
	}
	FILE *file = fopen(path, "r");
	if (file == NULL) {
		return -2;
	}
	pthread_mutex_lock(&lock);
	signal_count = 0;
	schedule_length[0] = schedule_length[1] = 0;
	while (fgets(line, sizeof line, file)) {
		signal_t s;
		int nr, length = 0, ids[MAX_SLOTS], used;
		if (signal_count < MAX_SIGNALS && sscanf(line, "signal %d %31s %i %d", &s.nr, s.name, &s.frame, &s.byte) == 4
				&& s.frame >= 0 && s.frame < 64 && s.byte >= 0 && s.byte < 8) {
			signals[signal_count++] = s;
		} else if (sscanf(line, "schedule %d%n", &nr, &used) == 1 && (nr == 0 || nr == 1)) {
			char *rest = line + used;
			while (length < MAX_SLOTS && sscanf(rest, " %i%n", &ids[length], &used) == 1 && ids[length] >= 0 && ids[length] < 64) {
				rest += used;
				length++;
			}
			memcpy(schedule[nr], ids, length * sizeof *ids);
			schedule_length[nr] = length;
		}
	}
	fclose(file);
	sdf_loaded = signal_count > 0 && schedule_length[0] > 0 && schedule_length[1] > 0;
	pthread_mutex_unlock(&lock);
	return sdf_loaded ? 0 : -3;
}

int BLC_getChannelCount(int64_t handle) {
	return handle == DEVICE_HANDLE && device_open ? CHANNEL_COUNT : 0;
}

int64_t BLC_getChannelHandle(int64_t handle, int channel) {
	return handle == DEVICE_HANDLE && device_open && channel >= 0 && channel < CHANNEL_COUNT ? DEVICE_HANDLE + 1 + channel : 0;
}

/* Knows "start schedule N", "stop;", "disframe <id|255> <0|1>;" and "dissignal <name> <0|1>;" */
int BLC_sendCommand(int64_t handle, const char *command) {
	int number, on;
	char name[32];
	if (!valid_handle(handle) || command == NULL) {
		return -1;
	}
	if (sscanf(command, "start schedule %d", &number) == 1) {
		if (handle != LIN_HANDLE || !sdf_loaded || number < 0 || number > 1) {
			return -2;
		}
		pthread_mutex_lock(&lock);
		running_schedule = number;
		slot = 0;
		int start = !bus_running;
		bus_running = 1;
		int failed = start && pthread_create(&bus_thread, NULL, bus_run, NULL) != 0;
		if (failed) {
			bus_running = 0;
		}
		pthread_mutex_unlock(&lock);
		return failed ? -3 : 0;
	}
	if (strncmp(command, "stop", 4) == 0) {
		bus_stop();
		return 0;
	}
	if (sscanf(command, "disframe %d %d", &number, &on) == 2 && ((number >= 0 && number < 64) || number == ALL_FRAMES)) {
		pthread_mutex_lock(&lock);
		*(number == ALL_FRAMES ? &all_frames_reported : &frame_reported[number]) = on;
		pthread_mutex_unlock(&lock);
		return 0;
	}
	if (sscanf(command, "dissignal %31s %d", name, &on) == 2 && find_signal(name, 0) != NULL) {
		return 0;
	}
	return -4;
}

int BLC_registerFrameCallback(int64_t handle, BLC_frame_callback_func callback) {
	if (handle != LIN_HANDLE || !device_open) {
		return -1;
	}
	pthread_mutex_lock(&lock);
	frame_callback = callback;
	pthread_mutex_unlock(&lock);
	return 0;
}

int BLC_setsig(int64_t handle, int64_t signalNr, uint64_t value) {
	if (handle != LIN_HANDLE || !device_open) {
		return -1;
	}
	pthread_mutex_lock(&lock);
	const signal_t *s = find_signal(NULL, signalNr);
	if (s != NULL) {
		frame_data[s->frame][s->byte] = (uint8_t)value;
	}
	pthread_mutex_unlock(&lock);
	return s != NULL ? 0 : -2;
}

int BLC_sendRawMasterRequest(int64_t handle, const uint8_t *data, int length) {
	if (handle != LIN_HANDLE || !device_open || data == NULL || length < 1 || length > 8) {
		return -1;
	}
	pthread_mutex_lock(&lock);
	memset(master_request, 0xFF, 8);
	memcpy(master_request, data, length);
	request_new = 1;
	pthread_mutex_unlock(&lock);
	return 0;
}

int BLC_closeAll(void) {
	bus_stop();
	pthread_mutex_lock(&lock);
	frame_callback = NULL;
	device_open = 0;
	sdf_loaded = 0;
	memset(frame_reported, 0, sizeof frame_reported);
	all_frames_reported = 0;
	pthread_mutex_unlock(&lock);
	return 0;
}
